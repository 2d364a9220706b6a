/*
 * Hands out new, unstarted threads at top scheduling priority, each carrying the name given at
 * construction. Priority is only a hint to the scheduler.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class MaxPriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public MaxPriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // 10 is Thread.MAX_PRIORITY. Every thread from this factory shares the same name.
        thread.setPriority(10);
        return thread;
    }
}
