package unnamed;

import java.util.ArrayList;

/**
 * Coroutine continuation for [ResumeLibraryRepository.listResumes].
 */
public final class SuspendContinuationB extends InterceptedContinuation {

    public final ResumeLibraryRepository owner;

    public int suspendIndex;   // tracks which suspension point we're at
    public Object result;
    public String name;
    public String key;
    public ArrayList items;
    public LibraryEntry entry;

    public SuspendContinuationB(ResumeLibraryRepository owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendIndex |= Integer.MIN_VALUE;
        return owner.listResumes(this);
    }
}
