/*
 * Continuation that, when resumed, records the result, sets the top bit of resultFlags and calls
 * FileSources.suspendFor with 0L and null.
 */
package unnamed;

public final class TimedContinuation extends InterceptedContinuation {

    public ValueHolder flow;
    public Object result;
    public int resultFlags;

    public TimedContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        return FileSources.suspendFor(0L, null, this);
    }
}
