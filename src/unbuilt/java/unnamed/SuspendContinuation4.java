/*
 * Continuation for ResumeScanPlusViewModel.updatePlanState: on resume it stores the incoming
 * result and calls updatePlanState again, passing itself.
 */
package unnamed;

public final class SuspendContinuation4 extends InterceptedContinuation {
    public Object result;
    public int label;
    public final ResumeScanPlusViewModel owner;

    public SuspendContinuation4(ResumeScanPlusViewModel resumeScanPlusViewModel, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = resumeScanPlusViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits of label, so updatePlanState can read
        // both.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePlanState(this);
    }
}
