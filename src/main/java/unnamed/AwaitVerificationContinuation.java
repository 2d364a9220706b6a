/*
 * Holds the suspended state of AuthSessionManager.awaitVerification between resumptions: the job
 * it waits on, the last result and the state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class AwaitVerificationContinuation extends ContinuationImpl {
    public Job job;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public AwaitVerificationContinuation(AuthSessionManager authSessionManager, Continuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = authSessionManager;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // The null argument does not matter on re-entry, because awaitVerification continues from
        // the label and result stored on this continuation.
        return this.this$0.awaitVerification(null, this);
    }
}
