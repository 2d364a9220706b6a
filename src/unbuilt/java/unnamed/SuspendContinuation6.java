/*
 * Continuation for a suspending SuspendOwner.execute call, holding the resumed result, the state
 * label and the values saved across a suspension.
 */
package unnamed;

public final class SuspendContinuation6 extends InterceptedContinuation {
    public Object result;
    public int label;
    public Object spilledFirst;
    public Object spilledSecond;
    public ExecuteState spilledState;
    public boolean spilledFlag;
    public final SuspendOwner owner;

    public SuspendContinuation6(SuspendOwner suspendOwner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so execute, called again with
        // null arguments and this continuation, can tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, false, null, null, this);
    }

}
