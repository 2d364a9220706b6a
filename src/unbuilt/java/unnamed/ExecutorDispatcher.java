/*
 * Adapts a plain Executor to the dispatcher and delay-scheduling interfaces. Work goes straight to
 * the executor. Delayed work uses the executor only when it is a ScheduledExecutorService, and
 * otherwise falls back to DefaultDelay.INSTANCE. A rejected submission is reported to the task's
 * context and then rerouted, so no path drops the block silently. Equality and hashing follow the
 * identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements DelayScheduler {
    public final Executor executor;

    /**
     * The stored executor is used by every later call.
     */
    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method setRemoveOnCancel = ExecutorReflection.setRemoveOnCancel;
        // Best effort: a failing reflective call is ignored.
        try {
            // The reflective setRemoveOnCancel call is made with true only for a
            // ScheduledThreadPoolExecutor, and only when the Method was found. Any other executor
            // skips it.
            ScheduledThreadPoolExecutor pool = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (pool != null && setRemoveOnCancel != null) {
                setRemoveOnCancel.invoke(pool, true);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    /**
     * Returns a handle to the scheduled future. When the executor cannot schedule or rejects the
     * task, it returns whatever DefaultDelay gives instead.
     */
    @Override
    public final DisposableTask invokeOnTimeout(long timeMillis, Runnable block, TaskContext context) {
        Executor executor = this.executor;
        ScheduledFuture<?> future = null;
        ScheduledExecutorService service = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (service != null) {
            try {
                future = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // A rejection leaves future null, so the block still reaches the fallback below
                // after being reported.
                BorderUtils.reportRejection(context, ExceptionFactory.create("The task was rejected", e));
            }
        }
        if (future != null) {
            return new DisposableFuture(future);
        }
        return DefaultDelay.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    /**
     * Only an ExecutorService can be shut down. A bare Executor is left running because it has no
     * shutdown method.
     */
    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService service = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (service != null) {
            service.shutdown();
        }
    }

    /**
     * Two dispatchers are equal only when they wrap the very same executor object, not merely
     * equal ones.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof ExecutorDispatcher) && ((ExecutorDispatcher) other).getExecutor() == getExecutor();
    }

    /**
     * identityHashCode matches the identity comparison in equals.
     */
    @Override
    public final int hashCode() {
        return System.identityHashCode(getExecutor());
    }

    /**
     * Same pattern as invokeOnTimeout: a ResumeTask bound to this dispatcher and the continuation
     * is scheduled, and failure or rejection hands the continuation to DefaultDelay.
     */
    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, xb1 continuation) {
        Executor executor = this.executor;
        ScheduledFuture<?> future = null;
        ScheduledExecutorService service = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (service != null) {
            ResumeTask task = new ResumeTask(1, this, continuation);
            TaskContext context = continuation.e;
            try {
                future = service.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                BorderUtils.reportRejection(context, ExceptionFactory.create("The task was rejected", e));
            }
        }
        if (future != null) {
            // On success the continuation receives a FutureHandle around the scheduled future.
            continuation.v(new FutureHandle(future));
        } else {
            DefaultDelay.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    /**
     * A rejected block is reported and then redispatched through DispatcherHolder.INSTANCE rather
     * than discarded.
     */
    @Override
    public final void dispatch(TaskContext context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            BorderUtils.reportRejection(context, ExceptionFactory.create("The task was rejected", e));
            az2 defaultDispatcher = a93.a;
            DispatcherHolder.INSTANCE.dispatch(context, block);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
