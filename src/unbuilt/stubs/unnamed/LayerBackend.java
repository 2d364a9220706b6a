// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

import android.graphics.Outline;

/** One graphics layer's implementation, as RenderLayer drives it. */
public interface LayerBackend {
    float getAlpha();

    void setAlpha(float alpha);

    float getShadowElevation();

    void setClip(boolean clip);

    void setOutline(Outline outline, long size);

    void setPosition(int x, long size, int y);

    void record(Object density, Object layoutDirection, RenderLayer layer, Object block);

    void discardDisplayList();
}
