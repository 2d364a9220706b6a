/*
 * Holds the state of a suspended SuspendingTask.execute call in label and result. On resume,
 * invokeSuspend stores the result, sets the sign bit of label, and calls execute again with this
 * same object.
 */
package unnamed;

public final class ContinuationState extends InterceptedContinuation {
    public final SuspendingTask owner;
    public int label;
    public Object result;

    public ContinuationState(SuspendingTask owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
