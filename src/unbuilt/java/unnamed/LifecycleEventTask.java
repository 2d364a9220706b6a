/*
 * Runnable that carries a timestamp to one of three handlers chosen by kind: kind 0 handles an
 * activity resume, kind 1 an activity pause, and any other kind passes the time to a TimeTarget.
 * The first constructor takes a LifecycleTarget and a caller-given kind; the second fixes kind 2
 * for a TimeTarget. Pause stores an inactivity runnable in pending and posts it with a delay, and
 * a later resume removes it from the handler if pending is still set.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class LifecycleEventTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Target target;

    /**
     * Both switch branches store the same fields, so every kind gets identical setup;
     * requireNonNull makes a null target fail here rather than later in run.
     */
    public LifecycleEventTask(LifecycleTarget l, long j, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.timestamp = j;
                Objects.requireNonNull(l);
                this.target = l;

                break;
            default:

                this.timestamp = j;
                Objects.requireNonNull(l);
                this.target = l;

                break;
        }
    }

    /**
     * Fixing kind 2 sends run to the default branch, which calls dispatchTime.
     */
    public LifecycleEventTask(final TimeTarget l, final long timestamp) {
        this.kind = 2;
        this.timestamp = timestamp;
        Objects.requireNonNull(l);
        this.target = l;
    }

    @Override
    public final void run() {
        // Fields are copied into locals, and each case casts target to the type its constructor
        // stored.
        final int kind = this.kind;
        final long timestamp = this.timestamp;
        final Target target = this.target;

        switch (kind) {
            case 0: {
                final LifecycleTarget lifecycleTarget = (LifecycleTarget) target;
                lifecycleTarget.checkThread();
                lifecycleTarget.checkReady();
                final MeasurementCore app = (MeasurementCore) lifecycleTarget.app;
                final MeasurementLogger logger = app.logger;
                MeasurementCore.ensureInitialized(logger);
                logger.activityLog.logWithTime(timestamp, "Activity resumed, time");
                // Session times reset to the resume timestamp when collection is enabled or a
                // session was left pending, so startTime and lastTime begin equal.
                if (app.config.isCollectionEnabled() || lifecycleTarget.sessionPending) {
                    final SessionTracker tracker = lifecycleTarget.tracker;
                    tracker.checkThread();
                    tracker.stopwatch.reset();
                    tracker.startTime = timestamp;
                    tracker.lastTime = timestamp;
                }
                final InactivityTimer inactivity = lifecycleTarget.inactivity;
                final MeasurementCore app2 = (MeasurementCore) inactivity.owner;
                inactivity.checkThread();
                // A runnable left by an earlier pause is removed before it fires, so a resume
                // within the delay cancels it.
                if (inactivity.pending != null) {
                    final LifecycleTarget helper = app2.helper;
                    MeasurementCore.checkInit(helper);
                    helper.checkThread();
                    helper.checkReady();
                    helper.handler.removeCallbacks(inactivity.pending);
                }
                final LifecycleTarget helper2 = app2.helper;
                MeasurementCore.checkInit(helper2);
                helper2.checkThread();
                // The flag is cleared on app2's helper only after the session check above has
                // already been decided.
                helper2.sessionPending = false;
                // The labeled block lets the version check skip the snapshot while still reaching
                // the reporter step that follows.
                snapshotCheck: {
                    if ((Boolean) Flags.resumeSyncFlag.get(null)) {
                        final ServiceTracker serviceTracker = app2.serviceTracker;
                        MeasurementCore.checkInit(serviceTracker);
                        serviceTracker.checkThread();
                        serviceTracker.checkWorker();
                        final MeasurementCore app3 = (MeasurementCore) serviceTracker.app;
                        final Analytics analytics = app3.getAnalytics();
                        analytics.checkThread();
                        analytics.checkWorker();
                        // The version gate applies only when analytics reports ready; when it is
                        // not ready, the snapshot is still created.
                        if (analytics.isReady()) {
                            final Versions versions = ((MeasurementCore) analytics.app).versions;
                            MeasurementCore.checkVersions(versions);
                            // Older versions skip the snapshot.
                            if (versions.getVersion() < 262300) {
                                break snapshotCheck;
                            }
                        }
                        final Analytics analytics2 = app3.getAnalytics();
                        analytics2.checkThread();
                        analytics2.checkWorker();
                        final Snapshot snapshot = analytics2.createSnapshot(true);
                        analytics2.runTask(new SnapshotTask(analytics2, snapshot, 1));
                    }
                }
                final ActivityReporter reporter = lifecycleTarget.reporter;
                reporter.checkThread();
                final MeasurementCore app4 = (MeasurementCore) reporter.app;
                final boolean enabled = app4.isEnabled();
                final Clock clock = app4.clock;
                // Wall-clock and elapsed-realtime readings are recorded only when the app is
                // enabled.
                if (enabled) {
                    clock.getClass();
                    reporter.recordTimes(System.currentTimeMillis(), SystemClock.elapsedRealtime());
                    return;
                }
                return;
            }
            case 1: {
                final LifecycleTarget lifecycleTarget2 = (LifecycleTarget) target;
                lifecycleTarget2.checkThread();
                lifecycleTarget2.checkReady();
                final MeasurementCore app5 = (MeasurementCore) lifecycleTarget2.app;
                final MeasurementLogger logger2 = app5.logger;
                MeasurementCore.ensureInitialized(logger2);
                logger2.activityLog.logWithTime(timestamp, "Activity paused, time");
                final InactivityTimer inactivity2 = lifecycleTarget2.inactivity;
                final MeasurementCore app6 = (MeasurementCore) inactivity2.owner;
                app6.clock.getClass();
                // Storing the runnable in pending before posting it is what lets a later resume
                // find and remove it; it captures the current wall time alongside the event
                // timestamp.
                inactivity2.pending = new InactivityRunnable(inactivity2, System.currentTimeMillis(), timestamp);
                final LifecycleTarget helper3 = app6.helper;
                MeasurementCore.checkInit(helper3);
                helper3.checkThread();
                helper3.checkReady();
                // Fires 2000 ms after posting unless a resume removes it first.
                helper3.handler.postDelayed(inactivity2.pending, 2000L);
                // Unlike resume, pause only resets the stopwatch and leaves startTime and lastTime
                // unchanged.
                if (app5.config.isCollectionEnabled()) {
                    lifecycleTarget2.tracker.stopwatch.reset();
                    return;
                }
                return;
            }

            // Every kind other than 0 or 1 lands here and casts target to TimeTarget.
            default:
                ((TimeTarget) target).dispatchTime(timestamp);
                return;
        }
    }
}
