/*
 * Holds the suspended state of DetailsViewModel.synchronizeCareerJobSearch between resumptions:
 * the value it resumed with, the step it reached, and the view model it belongs to. Resuming
 * stores the value and calls the function again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SynchronizeCareerJobSearchContinuation extends ContinuationImpl {
    /**
     * The value the awaited call resumed with, which the function reads when it continues.
     */
    public Object result;
    /**
     * The suspension point the function reached last.
     */
    public int label;
    public final DetailsViewModel owner;

    public SynchronizeCareerJobSearchContinuation(DetailsViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and re-enters synchronizeCareerJobSearch with this object, so it can carry
     * on from the state held in label and result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the suspending function.
        this.label |= 0x80000000;
        // Returns whatever the re-entered call returns: its final value, or the suspension marker
        // if it suspends again.
        return owner.synchronizeCareerJobSearch(null, this);
    }
}
