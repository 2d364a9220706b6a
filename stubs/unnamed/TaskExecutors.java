// Stand-in for WorkManager's task executor (WorkManagerTaskExecutor and its serial background executor), under the names ObservableState calls them by: tasks run in order, on the caller's thread.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public final Executor serialExecutor;

    public TaskExecutors() {
        this(new SerialTaskExecutor());
    }

    public TaskExecutors(Executor serialExecutor) {
        this.serialExecutor = serialExecutor;
    }
}
