/*
 * Cancel handler that cancels a scheduled future when its owner is cancelled; the cause is
 * ignored.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class FutureCancelOnCancel implements CancelHandler {
    public final ScheduledFuture future;

    public FutureCancelOnCancel(ScheduledFuture future) {
        this.future = future;
    }

    @Override // unnamed.CancelHandler
    public final void onCancel(Throwable cause) {
        // Passing false lets a run already in progress finish; only runs not yet started are
        // stopped.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
