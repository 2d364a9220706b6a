/*
 * Holds the saved state of a suspended readPhotoBytesOrNull call and re-enters that method when
 * the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateB extends ContinuationImpl {

    public String key;
    public final ResumeLibraryRepository2 owner;
    public Object value;
    public int label;

    public SuspendStateB(ResumeLibraryRepository2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the top bit marks this call as a resume, so the method reuses this state object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readPhotoBytesOrNull(null, null, this);
    }
}
