/*
 * Frame processor that skips frame handling and only calls finish on the given context.
 */
package unnamed;

public final class NoopFrameProcessor extends FrameProcessorBase {
    /**
     * Shared instance built with the arguments 0, 0 and 3.
     */
    public static final NoopFrameProcessor DEFAULT = new NoopFrameProcessor(0, 0, 3);
    public NoopFrameProcessor(int coordinateX, int coordinateY, int checkNum) {
        super(coordinateX, coordinateY, checkNum);
    }
    @Override
    public final void processFrame(Frame frame, Context2 zoomContext, Builder2 builder,
                             Tracker tracker, Listener2 zoomSubscription) {
        // The frame, builder, tracker and listener are never used.
        zoomContext.finish();
        return;
    }
}
