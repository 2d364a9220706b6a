// Stand-in for WorkManager's task executor (WorkManagerTaskExecutor and its serial background executor), under the names ObservableState calls them by: tasks run in order, on the caller's thread.
package unnamed;

import java.util.concurrent.Executor;

public final class SerialTaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // execute returns only after the task has finished, whereas WorkManager's serial executor
        // queues the task and runs it later on a background thread.
        command.run();
    }
}
