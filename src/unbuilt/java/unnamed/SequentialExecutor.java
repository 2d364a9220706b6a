/*
 * Runs submitted tasks one at a time through a delegate executor: tasks go into a shared queue,
 * and a single QueueWorker is handed to the delegate to drain it. The queue also serves as the
 * lock for state and runSequence. While state is 3 or 4, new tasks are only queued; in any other
 * state the task is wrapped, queued, state becomes 2 and workerRunnable is handed to the delegate
 * again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public static final ClassLogger logger = new ClassLogger(SequentialExecutor.class);
    public final ArrayDeque queue = new ArrayDeque<>();
    public int state = 1;
    public long runSequence = 0L;
    public final QueueWorker workerRunnable = new QueueWorker(this);
    public final Executor delegate;

    public SequentialExecutor(Executor delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void execute(final Runnable task) {
        Objects.requireNonNull(task);
        long sequence;
        SubmittedTask submitted;
        synchronized (this.queue) {
            int currentState = this.state;
            if (currentState != 4 && currentState != 3) {
                sequence = this.runSequence;
                submitted = new SubmittedTask(task, 0);
                this.queue.add(submitted);
                this.state = 2;
            } else {
                this.queue.add(task);
                return;
            }
        }

        try {
            this.delegate.execute(this.workerRunnable);
        } catch (Throwable error) {
            ArrayDeque lock = this.queue;
            synchronized (lock) {
                int currentState = this.state;
                boolean removed;
                if ((currentState == 1 || currentState == 2) && this.queue.removeLastOccurrence(submitted)) {
                    removed = true;
                } else {
                    removed = false;
                }

                // Errors other than RejectedExecutionException are rethrown; a rejection is
                // rethrown only if the task was still queued and got removed, and is swallowed
                // when the task had already left the queue.
                if (!(error instanceof RejectedExecutionException) || removed) {
                    throw error;
                }

                return;
            }
        }

        if (this.state == 2) {
            ArrayDeque lock = this.queue;
            synchronized (lock) {
                // Moves to 3 only if runSequence still matches the value read at submission and
                // state is still 2.
                if (this.runSequence == sequence && this.state == 2) {
                    this.state = 3;
                }
            }
        }

    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
