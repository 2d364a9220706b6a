/*
 * invokeSuspend stores what the awaited call produced, then calls hasRemoteResumes again with this
 * same object. The callee reads state and result from it and continues where it stopped instead of
 * starting over.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ResumeLibraryRepository.hasRemoteResumes; setting the sign bit of state
// tells the callee that it is being resumed.
public final class HasRemoteResumesContinuation extends ContinuationImpl {

    public final ResumeLibraryRepository owner;

    public int state;
    public Object result;
    public String tag;

    public HasRemoteResumesContinuation(ResumeLibraryRepository owner, Continuation completion) {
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
