package unnamed;

public final class SuspendingCallContinuation extends Continuation3 {
    public Object receiver;
    public Object result;
    public int label;

    public SuspendingCallContinuation(Continuation3 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Calls back into txa.o0 with this continuation and returns its result, which is
        // either the value or the suspension marker.
        return txa.o0(null, null, null, this);
    }
}
