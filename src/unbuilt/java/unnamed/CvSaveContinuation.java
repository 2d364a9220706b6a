/*
 * Holds the suspended state of an auto-save call: the draft, the resume label and the last result.
 * On resumption it hands itself back to the coordinator's autoSaveIfNeeded to continue.
 */
package unnamed;

public final class CvSaveContinuation extends InterceptedContinuation {
    public final CvSaveCoordinator coordinator;
    public CvDraft draft;
    public int label;
    public Object result;

    public CvSaveContinuation(CvSaveCoordinator cvSaveCoordinator, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.coordinator = cvSaveCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.autoSaveIfNeeded(this);
    }
}
