/*
 * Future facade backed by a FutureState that holds its owning Completer only through a weak
 * reference. Listener, result and status calls forward to the state. A cancel that succeeds also
 * clears the owner's attachment, pending value and cancel handle, as long as the owner is still
 * reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureDelegate implements JsEvaluation {

    public final FutureState delegate;
    /**
     * Weak, so this future does not keep the Completer from being collected.
     */
    public final WeakReference ownerRef;

    public WeakFutureDelegate(Completer owner) {
        this.delegate = new FutureState(this);
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    public final boolean setException(Throwable throwable) {
        return this.delegate.setException(throwable);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling. Its fields are cleared only when the cancel
        // succeeded and the owner has not been collected.
        Completer owner = (Completer) this.ownerRef.get();
        boolean isCancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (isCancelled && owner != null) {
            owner.attachment = null;
            owner.pending = null;
            owner.cancelHandle.set(null);
        }

        return isCancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        Object value = this.delegate.value;
        // Cancellation is recognised by the stored value being a CancelledMarker.
        return value instanceof CancelledMarker;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
