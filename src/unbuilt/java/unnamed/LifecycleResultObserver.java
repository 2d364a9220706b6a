/*
 * Observes lifecycle changes in one of two modes, chosen by the constructor. In mode 0, at each
 * ON_START it hands the Bundle stored under "selectedDate" in the host's results to the callback
 * and then removes it. On destroy it unregisters itself and drops the host's listener for that
 * key. In mode 1, once the lifecycle reaches RESUMED it runs a block and resumes a continuation
 * with the block's value or failure. If destroy comes first, it resumes the continuation with a
 * DestroyedException failure.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class LifecycleResultObserver implements StateChangeObserver {
    // 0: delivers the "selectedDate" result, 1: resumes a waiting continuation
    public final int kind;
    public final Object payload;
    public final Object callback;
    public final ObservedLifecycle lifecycle;

    public LifecycleResultObserver(Host payload, DispatchWrapper callback, ObservedLifecycle lifecycle) {
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        this.lifecycle = lifecycle;
    }

    public LifecycleResultObserver(ObservedLifecycle lifecycle, CancellableContinuation callback, BlockRequest payload) {
        this.kind = 1;
        LifecycleState state = LifecycleState.DESTROYED;
        this.lifecycle = lifecycle;
        this.callback = callback;
        this.payload = payload;
    }
    @Override
    public final void onStateChanged(Listener2 owner, LifecycleEvent event) {
        int kind = this.kind;
        Object payload = this.payload;
        ObservedLifecycle lifecycle = this.lifecycle;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                Host host = (Host) payload;
                Map results = host.results;
                if (event == LifecycleEvent.ON_START) {
                    Bundle bundle = (Bundle) results.get("selectedDate");
                    if (bundle != null) {
                        ((DispatchWrapper) callback).onResult(bundle);
                        // Removing the entry after delivery means each stored result reaches the
                        // callback only once, even if the lifecycle starts again.
                        results.remove("selectedDate");
                        if (Host.isLoggingEnabled(2)) {
                            Log.v("FragmentManager", "Clearing fragment result with key selectedDate");
                        }
                    }
                }
                if (event == LifecycleEvent.ON_DESTROY) {
                    // Unregistering on destroy stops any further callbacks to this observer.
                    lifecycle.removeObserver(this);
                    host.resultListeners.remove("selectedDate");
                }
                break;
            default:
                CancellableContinuation cont = (CancellableContinuation) callback;
                if (event == LifecycleEvent.Companion.upTo(LifecycleState.RESUMED)) {
                    // The observer removes itself before running the block, so a later event
                    // cannot resume the same continuation a second time.
                    lifecycle.removeObserver(this);
                    BlockRequest request = (BlockRequest) payload;
                    Object result;
                    try {
                        int flags = Results.flags;
                        result = ((Function0) request.block).invoke();
                    } catch (Throwable error) {
                        int flags = Results.flags;
                        result = new Failure(error);
                    }
                    cont.resumeWith(result);
                } else if (event == LifecycleEvent.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    int flags = Results.flags;
                    DestroyedException cancellation = new DestroyedException(null, 0);
                    cont.resumeWith(new Failure(cancellation));
                }
        }
    }
}
