/*
 * Holds the suspended state of RetryWhenFlow.collect between resumptions: the label, two loop
 * counters, the attempt number, the collector and the last cause live here, so collect can pick up
 * where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int count;
    public int index;
    public long attempt;
    public FlowCollector owner;
    public final RetryWhenFlow flow;
    public Throwable cause;

    public FlowCollectContinuation(RetryWhenFlow retryFlow, Continuation2 continuation) {
        super(continuation);
        this.flow = retryFlow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the label before collect is called again with this same object,
        // so collect can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
