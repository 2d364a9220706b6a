/*
 * Holds the resume state for a suspended Ref.fetch call: invokeSuspend stores the result, sets the
 * top bit of label, and re-enters fetch with this continuation.
 */
package unnamed;

public final class ResumableCall extends Continuation3 {
    public String tag;
    public Object result;
    public int label;
    public final Ref owner;

    public ResumableCall(Ref ref, Continuation3 continuation) {
        super(continuation);
        this.owner = ref;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
