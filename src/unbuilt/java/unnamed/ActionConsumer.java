/*
 * Holds one value and a kind code. applyTo forwards the value to a different method of the sink's
 * target, chosen by kind.
 */
package unnamed;

public final class ActionConsumer implements StreamFlushAction {

    public final int kind;

    public final Object value;

    public ActionConsumer(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void applyTo(StreamSink sink) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                sink.target.b((hm1) value);
                break;
            case 1:
                sink.target.f((bv2) value);
                break;
            // Any kind other than 0 or 1, such as 2 or -1, goes to d.
            default:
                sink.target.d((nv2) value);
                break;
        }
    }
}
