/*
 * Continuation that, when resumed, stores the result, sets the top bit of label, and re-enters
 * owner.resume with itself, so the owner can read both the result and the flagged label.
 */
package unnamed;

public final class ResumeContinuation2 extends InterceptedContinuation {

    public final Owner owner;

    public Object result;
    public int label;

    public ResumeContinuation2(
            final Owner owner,
            final InterceptedContinuation continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.resume(this);
    }


}
