package unnamed;

public final class EmitContinuation extends f72 {

    public Object result;

    public int label;

    public final ChildCollector collector;

    public EmitContinuation(ChildCollector collector, e72 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
