package unnamed;

// Continuation for ResumeLibraryRepository.hasRemoteResumes; setting the sign bit of state
// tells the callee that it is being resumed.
public final class SuspendContinuation8 extends InterceptedContinuation {

    public final ResumeLibraryRepository owner;

    public int state;
    public Object result;
    public String tag;

    public SuspendContinuation8(ResumeLibraryRepository owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.hasRemoteResumes(this);
    }
}
