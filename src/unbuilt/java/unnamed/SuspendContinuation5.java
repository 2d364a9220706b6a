package unnamed;

public final class SuspendContinuation5 extends InterceptedContinuation {
    public Job job;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public SuspendContinuation5(AuthSessionManager authSessionManager, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = authSessionManager;
    }

    @Override // unnamed.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitVerification(null, this);
    }
}
