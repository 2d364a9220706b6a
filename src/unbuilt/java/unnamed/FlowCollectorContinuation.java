/*
 * Continuation that resumes a suspended emit on its FlowCollector2. invokeSuspend stores the
 * incoming result, sets the sign bit of label, and calls emit again with null and this
 * continuation.
 */
package unnamed;

public final class FlowCollectorContinuation extends InterceptedContinuation
{
    public Object lastValue;
    public Object result;
    public int label;
    public final FlowCollector2 collector;
    
    public FlowCollectorContinuation(final FlowCollector2 collector, final Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
