/*
 * Continuation for LockedTask.execute: on resume it stores the result, sets the top bit of label,
 * and calls execute again with itself so that method can continue from its saved label.
 */
package unnamed;

public final class SuspendStateMachine3 extends InterceptedContinuation {
    public int label;
    public ReleasableLock continuation;
    public Object result;
    public final LockedTask owner;

    public SuspendStateMachine3(final LockedTask owner, final InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = owner;
    }

    public Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
