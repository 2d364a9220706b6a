// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

import android.graphics.Outline;

/** A layer that only keeps its properties. */
public class StandInLayer implements LayerBackend {
    private float alpha = 1f;
    private boolean clip;

    @Override public float getAlpha() { return alpha; }
    @Override public void setAlpha(float alpha) { this.alpha = alpha; }
    @Override public float getShadowElevation() { return 0f; }
    @Override public void setClip(boolean clip) { this.clip = clip; }
    @Override public void setOutline(Outline outline, long size) { }
    @Override public void setPosition(int x, long size, int y) { }
    @Override public void record(Object density, Object layoutDirection, RenderLayer layer, Object block) { }
    @Override public void discardDisplayList() { }
}
