/*
 * Continuation for ResumeScanner.scanInterests that stores the resumed outcome, sets the sign bit
 * of label and calls scanInterests again with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends InterceptedContinuation {
    public String text;
    public Object result;
    public int label;
    public final ResumeScanner owner;

    public ResumeContinuation3(ResumeScanner scanner, InterceptedContinuation completion) {
        super(completion);
        this.owner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanInterests(this);
    }
}
