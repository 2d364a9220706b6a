// Stand-in for Google Play services Tasks: ready-made tasks, calls on an executor, and blocking waits.
package com.google.android.gms.tasks;

import android.os.Looper;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        TaskImpl<T> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    public static <T> Task<T> forCanceled() {
        TaskImpl<T> task = new TaskImpl<>();
        task.trySetCanceled();
        return task;
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskImpl<T> task = new TaskImpl<>();
        // Only Exceptions are caught, so an Error escapes into the executor and the task never
        // completes; Play services instead fails the task with the Throwable wrapped in a
        // RuntimeException.
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(Arrays.asList(tasks));
    }

    /** Succeeds when every task succeeds; fails with the last failure, or is canceled if one was. */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        TaskImpl<Void> all = new TaskImpl<>();
        if (tasks.isEmpty()) {
            all.trySetResult(null);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.size());
        Exception[] failure = new Exception[1];
        boolean[] canceled = new boolean[1];
        for (Task<?> t : tasks) {
            ((Task<Object>) t).addOnCompleteListener(Runnable::run, done -> {
                synchronized (failure) {
                    if (done.isCanceled()) canceled[0] = true;
                    else if (!done.isSuccessful()) failure[0] = done.getException();
                }
                if (left.decrementAndGet() == 0) {
                    // The last failure is wrapped with no message of its own, whereas Play
                    // services adds a message counting the failed tasks.
                    if (failure[0] != null) all.trySetException(new ExecutionException(failure[0]));
                    else if (canceled[0]) all.trySetCanceled();
                    else all.trySetResult(null);
                }
            });
        }
        return all;
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        checkNotMain();
        latchFor(task).await();
        return resultOf(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        checkNotMain();
        if (!latchFor(task).await(timeout, unit)) throw new TimeoutException("Timed out waiting for Task");
        return resultOf(task);
    }

    private static CountDownLatch latchFor(Task<?> task) {
        CountDownLatch latch = new CountDownLatch(1);
        ((Task<Object>) task).addOnCompleteListener(Runnable::run, t -> latch.countDown());
        return latch;
    }

    private static void checkNotMain() {
        if (Looper.getMainLooper() == Looper.myLooper()) throw new IllegalStateException("Must not be called on the main application thread");
    }

    private static <T> T resultOf(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new java.util.concurrent.CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }
}
