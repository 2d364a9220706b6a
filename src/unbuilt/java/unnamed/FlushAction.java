/*
 * Applies one stream operation to a sink's output, chosen by the mode given at construction: 0
 * flushes, 1 drains, and any other value closes it.
 */
package unnamed;

public final class FlushAction implements StreamFlushAction {
    public final int mode;

    public FlushAction(int i) {
        this.mode = i;
    }

    @Override
    public final void apply(StreamSink streamSink) {
        switch (this.mode) {
            case 0:
                streamSink.output.flush();
                return;
            case 1:
                streamSink.output.drain();
                return;
            default:
                streamSink.output.close();
                return;
        }
    }
}
