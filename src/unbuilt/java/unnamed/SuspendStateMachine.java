/*
 * Continuation that holds the state of SuspendingOperation.run between suspensions. When resumed,
 * it saves the result, sets the label's sign bit, and re-enters run with itself. run can then
 * continue from the saved label and scope instead of starting over.
 */
package unnamed;

public final class SuspendStateMachine extends InterceptedContinuation {
    public Object result;
    public int label;
    public CollectorState scope;
    public final SuspendingOperation owner;

    public SuspendStateMachine(SuspendingOperation owner, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, false, this);
    }
}
