// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

/** The view-based fallback layer, drawn as a child of the fallback container. */
public final class ViewLayerImpl extends StandInLayer {
    public static final Object companion = null;
    public final FallbackContainer container;

    public ViewLayerImpl(FallbackContainer container) {
        this.container = container;
    }
}
