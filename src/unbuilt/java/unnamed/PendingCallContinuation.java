/*
 * Holds the resumed result for owner.P0: invokeSuspend stores it, sets the sign bit of label and
 * calls P0(false, this) again.
 */
package unnamed;

public final class PendingCallContinuation extends t72 {
    public Object result;
    public int label;
    public final fra owner;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // E.g. label 1 becomes 1 | 0x80000000, which is -2147483647 as an int.
        this.label |= Integer.MIN_VALUE;
        return this.owner.P0(false, this);
    }
    
    public PendingCallContinuation(final fra owner, final t72 continuation) {
        super(continuation);
        this.owner = owner;
    }
}
