/*
 * On resume, this continuation stores the result, sets the top bit of labelState and calls
 * owner.runSuspend again with two zeros and itself. Here, start and end are only stored fields.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {

    public final ContinuationOwner owner;
    public Object result;
    public long start;
    public long end;
    public int labelState;

    public ResumeContinuation(ContinuationOwner continuationOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.runSuspend(0L, 0L, this);
    }
}
