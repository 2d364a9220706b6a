/*
 * Continuation that records a resumed result and hands itself back to TimeoutAwaiter.await.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class SuspendingContinuation3 extends InterceptedContinuation {
    public final TimeoutAwaiter owner;

    public int label;
    public Object result;

    public SuspendingContinuation3(TimeoutAwaiter owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) throws TimeoutException {
        this.result = object;
        // Sets the sign bit of label before re-entering await with this same object, which carries
        // the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
