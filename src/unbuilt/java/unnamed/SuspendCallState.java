/*
 * Continuation state for a suspending call: invokeSuspend stores the resumed result, sets the sign
 * bit of labelBits, and re-enters AbstractTraceSink.execute with this object.
 */
package unnamed;

public final class SuspendCallState extends InterceptedContinuation {
    public Object pendingResult;
    public CallContext owner;
    public Object stateResult;
    public Object resultValue;
    public CallContext scopeRef;
    public int labelBits;

    public SuspendCallState(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        labelBits |= Integer.MIN_VALUE;
        return AbstractTraceSink.execute(null, null, null, null, this);
    }
}
