/*
 * Continuation for DetailsViewModel.loadDetails: invokeSuspend records the resumed value in result
 * and re-enters loadDetails with this object, whose fields keep J$0, L$0, L$1 and label between
 * calls.
 */
package unnamed;

public final class StateMachineContinuation extends InterceptedContinuation {
    public long J$0;
    public Long L$0;
    public String L$1;
    public Object result;
    public int label;
    public final DetailsViewModel this$0;

    public StateMachineContinuation(DetailsViewModel detailsViewModel, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = detailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set and the low bits are kept: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDetails(this);
    }
}
