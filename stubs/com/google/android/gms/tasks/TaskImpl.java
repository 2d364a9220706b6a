// Stand-in for Google Play services Tasks: the one Task implementation; listeners run once the task completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    boolean trySetResult(TResult value) {
        return finish(value, null, false);
    }

    boolean trySetException(Exception e) {
        if (e == null) throw new NullPointerException("Exception must not be null");
        return finish(null, e, false);
    }

    boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(TResult value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            canceled = cancel;
            result = value;
            exception = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    /** Runs the callback on the executor now if complete, else once the task completes. */
    private void whenDone(Executor executor, Runnable callback) {
        Runnable post = () -> executor.execute(callback);
        synchronized (lock) {
            if (!complete) {
                pending.add(post);
                return;
            }
        }
        post.run();
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (exception != null && exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        }
        return getResult();
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            if (!canceled && exception != null) listener.onFailure(exception);
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenDone(executor, () -> {
            if (canceled) listener.onCanceled();
        });
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (RuntimeExecutionException e) {
                next.trySetException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (CancellationException e) {
                next.trySetCanceled();
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            Task<R> inner;
            try {
                inner = continuation.then(this);
            } catch (RuntimeExecutionException e) {
                next.trySetException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (CancellationException e) {
                next.trySetCanceled();
                return;
            } catch (Exception e) {
                next.trySetException(e);
                return;
            }
            forward(inner, next);
        });
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            if (canceled) {
                next.trySetCanceled();
                return;
            }
            if (exception != null) {
                next.trySetException(exception);
                return;
            }
            Task<R> inner;
            try {
                inner = continuation.then(result);
            } catch (CancellationException e) {
                next.trySetCanceled();
                return;
            } catch (Exception e) {
                next.trySetException(e);
                return;
            }
            forward(inner, next);
        });
        return next;
    }

    private static <R> void forward(Task<R> inner, TaskImpl<R> next) {
        if (inner == null) {
            next.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        inner.addOnCompleteListener(Runnable::run, t -> {
            if (t.isCanceled()) next.trySetCanceled();
            else if (t.isSuccessful()) next.trySetResult(t.getResult());
            else next.trySetException(t.getException());
        });
    }
}
