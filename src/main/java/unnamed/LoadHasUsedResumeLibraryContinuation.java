/*
 * Carries the result and resume label of a suspended call. Each resume stores the result and
 * re-enters the owner, which reads label to jump to its next step.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of PostPlusPurchaseViewModel.loadHasUsedResumeLibrary between its suspensions. */
public final class LoadHasUsedResumeLibraryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PostPlusPurchaseViewModel owner;

    public LoadHasUsedResumeLibraryContinuation(PostPlusPurchaseViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /** Rethrows the failure a resumed step carries; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so the owner continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        // The owner receives this same object, so its fields persist across every suspension of
        // one call.
        return owner.loadHasUsedResumeLibrary(this);
    }
}
