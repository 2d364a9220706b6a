/*
 * Resumption state for a suspending call: invokeSuspend stores the result, sets the sign bit of
 * label, and re-enters dza.d with itself.
 */
package unnamed;

public final class CallContinuation extends t72 {
    public Object result;
    public int label;
    public gta savedValue;

    public CallContinuation(s72 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return dza.d(null, this);
    }
}
