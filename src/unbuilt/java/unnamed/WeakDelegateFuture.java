/*
 * Future that forwards queries and callbacks to a DelegateFuture while holding its completer only
 * weakly, so this future does not keep the completer alive. Cancellation is the one place where
 * the two meet: a successful cancel also detaches the completer, if it still exists.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakDelegateFuture implements CallbackFuture {
    public final WeakReference completerRef;
    public final DelegateFuture delegate;

    public WeakDelegateFuture(FutureCompleter completer) {
        this.completerRef = new WeakReference(completer);
        this.delegate = new DelegateFuture(this);
    }

    @Override
    public final void addCallback(Runnable runnable, Executor executor) {
        this.delegate.addCallback(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cleared;
        FutureCompleter completer = (FutureCompleter) this.completerRef.get();
        boolean cancel = this.delegate.cancel(mayInterruptIfRunning);
        // The completer is cleared only when the delegate really cancelled and the completer has
        // not been collected. cleared is never true unless cancel is, so the result equals the
        // delegate's.
        if (!cancel || completer == null) {
            cleared = false;
        } else {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
            cleared = true;
        }
        return cancel || cleared;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly; a CancelledValue there means the future was
        // cancelled.
        return this.delegate.value instanceof CancelledValue;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
