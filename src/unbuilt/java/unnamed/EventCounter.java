/*
 * Works in one of two modes, fixed by the constructor, that reuse the same fields with different
 * types. In listener mode config is an UploadTask, pendingEvents a queue of listeners and
 * countsByName maps each listener to its executor; addListener and dispatchPending notify
 * listeners when the task's active flags overlap flagMask. In counter mode pendingEvents is the
 * CounterHost, countsByName and config hold counts and durations per type and name, flagMask is
 * the pending count, and record either flushes at once or schedules a delayed flush. Methods cast
 * the fields for their own mode, so calling them on an instance of the other mode throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Depending on the constructor, either notifies registered listeners of state changes, or counts
 * dropped events, dropped params and execution times and hands them to storage in batches.
 */
public final class EventCounter implements DropListener {

    /**
     * Listener queue in listener mode, the CounterHost in counter mode.
     */
    public final Object pendingEvents;
    /**
     * Listener to ExecutorHolder in listener mode; type to name to count in counter mode.
     */
    public final HashMap countsByName;
    /**
     * UploadTask in listener mode; type to name to summed duration in counter mode.
     */
    public final Object config;
    /**
     * Mask tested against the task's active flags, or the number of counts added since the last
     * flush.
     */
    public int flagMask;
    /**
     * ValueCallback in listener mode; the lazily made DelayedRunnable for the timed flush in
     * counter mode.
     */
    public Object flushTask;

    public EventCounter(UploadTask config, int flagMask, ValueCallback flushTask) {
        pendingEvents = new ConcurrentLinkedQueue();
        this.countsByName = new HashMap();
        this.config = config;
        this.flagMask = flagMask;
        this.flushTask = flushTask;
    }

    public EventCounter(CounterHost host) {
        countsByName = new HashMap();
        config = new HashMap();
        flagMask = 0;
        this.pendingEvents = host;
    }

    /**
     * The count is keyed by errorData, not by paramName.
     */
    @Override
    public void recordParamDropped(String paramName, String errorData) {
        synchronized (this) {
            // Counts one dropped param.
            record(0, "param_dropped_count", errorData, 1);
        }
    }

    public void addListener(Activity activity, Executor executor, Object listener) {
        Checks.requireNonNull(listener);
        StateSnapshot eventSource;
        boolean isConnected;
        ExecutorHolder executorHolder;
        // The active-flag check and the registration happen together under the task's lock, while
        // the first notification below runs after the lock is released.
        synchronized (((UploadTask) config).lock) {
            isConnected = (((UploadTask) config).activeFlags & flagMask) != 0;
            ((ConcurrentLinkedQueue) pendingEvents).add(listener);
            executorHolder = new ExecutorHolder(executor);
            this.countsByName.put(listener, executorHolder);
            // A listener tied to an activity is also registered with ActivityLifecycle, after
            // checking that the activity is not destroyed.
            if (activity != null) {
                Checks.checkState("Activity is already destroyed!", !activity.isDestroyed());
                ActivityLifecycle.INSTANCE.register(new MainThreadTask(3, this, listener), activity, listener);
            }
        }
        // A listener added while the flags already overlap the mask gets the current state at
        // once, on its executor, or on DirectExecutors.DEFAULT when none was given.
        if (isConnected) {
            eventSource = ((UploadTask) config).getState();
            Runnable notify = new NotifyTask(this, listener, eventSource, 1);
            Executor executor2 = executorHolder.executor;
            if (executor2 != null) {
                executor2.execute(notify);
            } else {
                DirectExecutors.DEFAULT.execute(notify);
            }
        }
    }

    public void dispatchPending() {
        // Notifies only when the task's active flags overlap flagMask; listeners without an
        // executor holder are skipped.
        if ((((UploadTask) config).activeFlags & flagMask) != 0) {
            StateSnapshot eventSource = ((UploadTask) config).getState();
            for (Object listener : (ConcurrentLinkedQueue) pendingEvents) {
                ExecutorHolder executorHolder = (ExecutorHolder) this.countsByName.get(listener);
                if (executorHolder != null) {
                    Runnable runnable2 = new NotifyTask(this, listener, eventSource, 0);
                    Executor executor2 = executorHolder.executor;
                    if (executor2 != null) {
                        executor2.execute(runnable2);
                    } else {
                        DirectExecutors.DEFAULT.execute(runnable2);
                    }
                }
            }
        }
    }

    public void recordEventDropped(String eventName) {
        synchronized (this) {
            record(0, "event_dropped_count", eventName, 1);
        }
    }

    /**
     * Adds the given value to the count of the given type and name.
     */
    public void recordCount(int value, String type, String name) {
        // Storing the counts is not thread safe, so synchronizing the access.
        synchronized (this) {
            record(0, type, name, value);
        }
    }

    /**
     * value is a duration added to the name's total and count2 is added to its count; e.g. two
     * calls of record(120, "execution_time_millis", "m", 1) leave count 2 and, with
     * RECORD_DURATIONS on, a duration of 240.
     */
    public void record(long value, String type, String name, int count2) {
        // Storing the counts is not thread safe, so synchronizing the
        // access.
        synchronized (this) {
            Map counts = (Map) this.countsByName.get(type);
            if (counts == null) {
                counts = new HashMap();
                this.countsByName.put(type, counts);
            }
            // A null name is counted under the empty string.
            if (name == null) {
                name = "";
            }

            Integer rawCount = (Integer) counts.get(name);
            counts.put(name, rawCount == null ? count2 : rawCount + count2);

            if (((ServiceContext) ((CounterHost) pendingEvents).host).config.isEnabled(null, Flags.RECORD_DURATIONS)) {
                // Zero durations are not stored, so a name gets a duration entry only once a
                // non-zero value arrives.
                if (value != 0) {
                    Map durations = (Map) ((HashMap) config).get(type);
                    if (durations == null) {
                        durations = new HashMap();
                        ((HashMap) config).put(type, durations);
                    }

                    Long rawClicks = (Long) durations.get(name);

                    durations.put(name, rawClicks != null ? value + rawClicks : value);
                }
            }

            // flagMask sums count2 across calls, e.g. 49 pending plus one more reaches 50 and
            // triggers the immediate flush.
            flagMask += count2;
            DelayedHandlerTask task = (DelayedRunnable) flushTask;
            // Flushes right away once 50 counts are pending, else schedules a delayed flush.
            if (flagMask >= 50) {
                if (task != null) {
                    task.cancel();
                }

                ((CounterHost) pendingEvents).getScheduler().post(new TaskRunnable(this, 18));
            } else {
                if (task == null) {
                    task = new DelayedRunnable(this, (CounterHost) pendingEvents,
                            0);
                    flushTask = task;
                }

                // A delay already running is left alone, so the five-second flush is measured from
                // the first count after the last flush.
                if (!task.isScheduled()) {
                    task = ((flushTask == null ? (DelayedRunnable) (flushTask =
                            new DelayedRunnable(this, (CounterHost) pendingEvents, 0)) : (DelayedRunnable) (flushTask))
                    );
                    task.postDelayed2(5000L);
                }
            }
        }
    }

    /**
     * Must run on the worker thread; it cancels any pending delayed flush and, unless there are no
     * counts, turns each type and name into a CounterRecord and hands the list to storage after
     * clearing both maps and the pending count.
     */
    public void flushCounts() {
        ((CounterHost) pendingEvents).checkOnWorkerThread();
        // Clearing the counts value is not thread safe, so synchronizing the
        // access.
        synchronized (this) {
            if (flushTask != null) {
                ((DelayedRunnable) flushTask).cancel();
            }

            if (countsByName.isEmpty()) {
                ((HashMap) config).clear();
            } else {
                boolean recordDurations = ((ServiceContext) ((CounterHost) pendingEvents).host).config.isEnabled(null, Flags.RECORD_DURATIONS);
                List<CounterRecord> counts = new ArrayList<CounterRecord>();
                for (Map.Entry<String, Map<String, Integer>> entry : ((Map<String, Map<String, Integer>>) countsByName).entrySet()) {
                    String key = entry.getKey();
                    Map<String, Long> durations = null;
                    if (recordDurations)
                        durations = (Map<String, Long>) ((HashMap) config).get(key);
                    for (Map.Entry<String, Integer> entry2 : entry.getValue().entrySet()) {
                        String name = entry2.getKey();
                        int count = entry2.getValue();
                        if (recordDurations) {
                            long clickOrdinal = 0;

                            // Names with no stored duration get 0, as do all records when duration
                            // recording is off.
                            if (durations != null && durations.containsKey(name))
                                clickOrdinal = durations.get(name);
                            counts.add(new CounterRecord(clickOrdinal, key, name, count));
                        } else {
                            counts.add(new CounterRecord(0, key, name, count));
                        }
                    }
                }
                countsByName.clear();
                ((HashMap) config).clear();
                flagMask = 0;

                ((ServiceContext) ((CounterHost) pendingEvents).host).getStorage().storeCounts(counts);
            }
        }
    }

    /**
     * Each call counts one execution of mode and adds elapsedTime to its duration.
     */
    public void recordExecutionTime(long elapsedTime, String mode) {
        // Storing the counts is not thread safe, so synchronizing the
        // access.
        synchronized (this) {
            this.record(elapsedTime, "execution_time_millis", mode, 1);
        }
    }
}
