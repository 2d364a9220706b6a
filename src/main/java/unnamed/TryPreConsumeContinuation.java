/*
 * Carries tryPreConsume's suspended state for DensityWrapper: the owner to call back, the value it
 * was last resumed with, and the label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TryPreConsumeContinuation extends ContinuationImpl {
    public final DensityWrapper owner;
    public Object result;
    public int label;

    public TryPreConsumeContinuation(DensityWrapper downstreamElement, Continuation completion) {
        super(completion);
        owner = downstreamElement;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering, so the call can read the value this continuation was resumed
        // with.
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, then re-enters tryPreConsume with
        // this same continuation.
        label |= Integer.MIN_VALUE;
        return owner.tryPreConsume(this);
    }
}
