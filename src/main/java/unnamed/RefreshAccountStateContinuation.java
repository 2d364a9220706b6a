/*
 * A coroutine continuation for CvAssistantGate.refreshAccountState. When resumed, it records the
 * delivered value, sets the top bit of resumeState and calls refreshAccountState with itself, so
 * that method can carry on from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshAccountStateContinuation extends ContinuationImpl {
    public Object value;
    public int resumeState;
    public final CvAssistantGate owner;

    public RefreshAccountStateContinuation(final CvAssistantGate owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Integer.MIN_VALUE sets only bit 31, so the lower bits of resumeState keep their previous
        // value.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.refreshAccountState(this);
    }
}
