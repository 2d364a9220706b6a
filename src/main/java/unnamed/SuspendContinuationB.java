/*
 * Saves the local state of listResumes between suspensions. Resuming stores the result, flags
 * suspendIndex and calls listResumes again with this same object, so the call can continue where
 * it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

/**
 * Coroutine continuation for [ResumeLibraryRepository.listResumes].
 */
public final class SuspendContinuationB extends ContinuationImpl {

    public final ResumeLibraryRepository owner;

    public int suspendIndex;   // tracks which suspension point we're at
    public Object result;
    public String name;
    public String key;
    public ArrayList items;
    public LibraryEntry entry;

    public SuspendContinuationB(ResumeLibraryRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resume rather than a first entry; the lower bits keep
        // the suspension point.
        suspendIndex |= Integer.MIN_VALUE;
        return owner.listResumes(this);
    }
}
