/*
 * Suspended state of ResumeViewModel.buildContent: invokeSuspend stores the resumed result, flags
 * the label with its sign bit, and calls buildContent again with this same object so it continues
 * from the saved label.
 */
package unnamed;

public final class OwnerContinuation2 extends InterceptedContinuation {
    public Object result;
    public int label;
    public final ResumeViewModel owner;

    public OwnerContinuation2(ResumeViewModel Instance, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = Instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        int sectionLimit = ResumeViewModel.SECTION_LIMIT;
        return this.owner.buildContent(this);
    }
}
