/*
 * Resumption state for a suspending call on ty8: invokeSuspend stores the result, sets the sign
 * bit of label, and calls owner.O0 again with itself as the continuation.
 */
package unnamed;

public final class StateContinuation extends t72 {
    public Object result;
    public final ty8 owner;
    public int label;
    public ym2 savedValue;

    public StateContinuation(ty8 owner, t72 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        int i = ty8.j;
        return this.owner.O0(null, this);
    }
}
