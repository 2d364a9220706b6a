/*
 * Continuation that resumes ResumeScanPlusViewModel.countWarnings, carrying the resumed value and
 * label across suspension.
 */
package unnamed;

public final class OwnerContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final ResumeScanPlusViewModel owner;

    public OwnerContinuation(ResumeScanPlusViewModel resumeScanPlusViewModel, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = resumeScanPlusViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping the lower bits, then re-enters countWarnings with
        // false and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.countWarnings(false, this);
    }
}
