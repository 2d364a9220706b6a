/*
 * Shared executors created once at class load: the Play services main-thread executor, a
 * BackgroundExecutor built with 1, and a TaskScheduler.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class ThreadExecutors {
    public static final Executor MAIN_THREAD;
    public static final BackgroundExecutor BACKGROUND_QUEUE;
    public static final TaskScheduler TASK_SCHEDULER;

    static {
        MAIN_THREAD = TaskExecutors.MAIN_THREAD;
        BACKGROUND_QUEUE = new BackgroundExecutor(1);
        Executor THREAD_POOL_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
        TASK_SCHEDULER = new TaskScheduler();
    }
}
