/*
 * Resumption frame for FontLoader.load that holds that function's state between suspensions and
 * calls it again when resumed.
 */
package unnamed;

public final class InvokeSuspendContinuation extends InterceptedContinuation {
    public final FontLoader owner;
    public int label;
    public FontCacheKey delegate;
    public Object result;

    public InvokeSuspendContinuation(FontLoader owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit tells the state machine that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The original arguments are passed as null, and this object, carrying the updated label
        // and result, goes along as the continuation.
        return this.owner.load(null, null, null, this);
    }
}
