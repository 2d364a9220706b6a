/*
 * Continuation object that resumes DataUpdater.update. It holds the resume result and several
 * fields for that method, and the label it marks before calling back in.
 */
package unnamed;

public final class SuspendContinuation7 extends InterceptedContinuation
{
    public final DataUpdater owner;
    public Object first;
    public Object second;
    public Object result;
    public Object third;
    public int label;
    public ValueHolder holder;
    public UpdateRequest request;
    
    public SuspendContinuation7(final DataUpdater owner, final InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and itself as the continuation; whatever update
        // returns goes straight back to the caller of invokeSuspend.
        return this.owner.update(null, this);
    }
}
