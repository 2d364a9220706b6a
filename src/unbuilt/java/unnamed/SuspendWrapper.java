/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls producer.run
 * again with itself.
 */
package unnamed;

public final class SuspendWrapper extends ImplementationContinuation {
    public Object result;
    public int label;
    public final SuspendProducer producer;

    public SuspendWrapper(SuspendProducer producer, ImplementationContinuation continuation) {
        super(continuation);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return producer.run(this);
    }
}
