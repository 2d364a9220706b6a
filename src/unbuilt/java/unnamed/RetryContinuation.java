/*
 * Coroutine continuation for ResumeLibraryRepository.markCopiedPhotoVisible. It saves the resumed
 * result and re-enters that function with itself, so the function can continue from its saved
 * state.
 */
package unnamed;

public final class RetryContinuation extends InterceptedContinuation {
    public String name_;
    public Object resultContinuation_;
    public int resultType_;
    public final ResumeLibraryRepository this$0;

    public RetryContinuation(ResumeLibraryRepository resumeLibraryRepository, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = resumeLibraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultContinuation_ = obj;
        // The sign bit tells markCopiedPhotoVisible that this is a resumption, so its null
        // arguments are ignored.
        this.resultType_ |= Integer.MIN_VALUE;
        return this.this$0.markCopiedPhotoVisible(null, null, null, this);
    }
}
