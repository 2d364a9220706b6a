/*
 * Records the suspended state of scanCareerSections for one scanner. The saved index, length, size
 * and spilled frames carry that function's locals across a suspension. When the run resumes,
 * invokeSuspend stores the incoming value, marks flags and calls scanCareerSections again with
 * this same object.
 */
package unnamed;

public final class SuspendContinuation3 extends InterceptedContinuation {
    public final ResumeScanner scanner;
    public Object result;
    public int flags;
    public int savedIndex;
    public int savedLength;
    public int savedSize;
    public Object[] spilledFrames;

    public SuspendContinuation3(ResumeScanner receiver, InterceptedContinuation completion) {
        super(completion);
        this.scanner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value on this frame before control returns to scanCareerSections.
        this.result = result;
        // Sets the sign bit of flags on each resume, leaving the lower bits as they were.
        this.flags |= Integer.MIN_VALUE;
        return this.scanner.scanCareerSections(this);
    }
}
