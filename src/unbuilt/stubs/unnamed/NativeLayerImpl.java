// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

import android.view.View;

/** The layer on the hidden RenderNode API before 29. */
public final class NativeLayerImpl extends StandInLayer {
    public static final boolean supported = true;
    public final View view;

    public NativeLayerImpl(View view) {
        this.view = view;
    }
}
