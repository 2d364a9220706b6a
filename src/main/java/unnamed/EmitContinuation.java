/*
 * Suspension state for a call to FlowCollectorAdapter.emit. Its fields keep the resumed result,
 * label, a saved value and a job across suspension, and invokeSuspend sets the sign bit of label
 * and re-enters emit with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object savedValue;

    public kotlinx.coroutines.Job job;

    public final FlowCollectorAdapter collector;

    public EmitContinuation(FlowCollectorAdapter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
