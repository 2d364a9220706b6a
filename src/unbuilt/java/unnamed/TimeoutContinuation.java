/*
 * Resumption frame for TimeoutOwner.execute. invokeSuspend records the resumed value, sets the top
 * bit of label and re-enters execute with this frame; that call may throw TimeoutException.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutContinuation extends Continuation3 {
    public Object result;

    public int label;

    public final TimeoutOwner owner;

    public TimeoutContinuation(TimeoutOwner receiver, Continuation3 continuation) {
        super(continuation);
        this.owner = receiver;
    }

    public final Object invokeSuspend(Object obj) throws TimeoutException {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.execute(this);
    }
}
