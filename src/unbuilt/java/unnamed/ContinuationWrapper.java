/*
 * Resume record for a suspending call on owner: invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls owner.g with this object, which can then read result and label.
 */
package unnamed;

public final class ContinuationWrapper extends InterceptedContinuation {
    public Object result;
    public int label;
    public final g6c owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        g6c owner = this.owner;
        return owner.g(this);
    }

    public ContinuationWrapper(g6c owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
