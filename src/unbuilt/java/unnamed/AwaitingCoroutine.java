/*
 * Runs a suspend block as a job. The constructor passes the parent context to BannerJob with a
 * false flag and stores the continuation that sr2.z builds from this job, passed twice, and the
 * block. runBody later takes that continuation through sr2.M and resumes it with the unit value
 * wnb.a. Any failure along the way finishes this job with a Failure and then propagates.
 */
package unnamed;

public final class AwaitingCoroutine extends BannerJob {
    public final Continuation2 deferred;

    public AwaitingCoroutine(TaskContext parentContext, SuspendFunction2 block) {
        super(parentContext, false);
        this.deferred = sr2.z(this, this, block);
    }

    /**
     * The inner catch completes this job with the failure before rethrowing, so the job never
     * stays pending when the start fails. The outer catch rethrows every throwable unchanged,
     * checked exceptions included.
     */
    @Override
    public final void runBody() {
        try {
            Continuation2 continuation = this.deferred;
            try {
                Continuation2 intercepted = sr2.M(continuation);
                wnb value = wnb.a;
                int mode = ResumeConstants.MODE;
                ButtonComposable.dispatchResume(intercepted, value);
            } catch (Throwable error) {
                Throwable cause = error;
                // A ThrowableWrapper is peeled so that the job's Failure and the rethrown error
                // both carry the underlying cause, not the wrapper.
                if (error instanceof ThrowableWrapper) {
                    cause = ((ThrowableWrapper) error).cause;
                }
                int failureMode = ResumeConstants.MODE;
                resumeWith(new Failure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown. The
        // RuntimeException return type lets callers write "throw rethrow(x)" to end a branch.
        throw (T) thrown;
    }
}
