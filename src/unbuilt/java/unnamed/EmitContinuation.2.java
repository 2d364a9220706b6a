package unnamed;

public final class EmitContinuation extends InterceptedContinuation {
    public final ChildCollector collector;
    public int label;
    public Object result;
    public Object savedValue;
    public yh5 job;

    public EmitContinuation(ChildCollector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so emit continues from the stored label instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
