// Stand-in for WorkManager's task executor (WorkManagerTaskExecutor and its serial background executor), under the names ObservableState calls them by: tasks run in order, on the caller's thread.
package unnamed

import java.util.concurrent.Executor

class SerialTaskExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}

class TaskExecutors(@JvmField val serialExecutor: Executor = SerialTaskExecutor())
