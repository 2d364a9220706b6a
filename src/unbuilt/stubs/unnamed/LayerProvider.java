// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

/** Hands out layers and takes them back. */
public interface LayerProvider {
    RenderLayer acquire();

    void release(RenderLayer layer);
}
