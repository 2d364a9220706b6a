/*
 * Runs queued work one job at a time on a supplied ExecutorService by chaining each job onto the
 * tail Task and storing the new Task as tail. Holding lock while doing so stops two concurrent
 * callers from chaining onto the same predecessor, and execute skips the chain entirely.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Object lock;

    public Task tail;

    public final ExecutorService executor;

    public SerialExecutor(ExecutorService executorService) {
        this.lock = new Object();
        // Already complete, so the first queued job starts at once.
        this.tail = Tasks.forResult(null);
        this.executor = executorService;
    }

    // Queued work starts only after the previously queued task has completed.
    public Task queueRunnable(Runnable runnable) {
        synchronized (this.lock) {
            return this.tail = this.tail.continueWithTask(this.executor, task -> {
                runnable.run();
                return Tasks.forResult(null);
            });
        }
    }

    public Task queueCallable(Callable callable) {
        synchronized (this.lock) {
            return this.tail = this.tail.continueWithTask(this.executor, task -> Tasks.forResult(callable.call()));
        }
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }
}
