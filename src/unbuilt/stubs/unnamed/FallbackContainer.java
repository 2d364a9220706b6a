// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The container the view-based layers live in. */
public final class FallbackContainer extends FrameLayout {
    public FallbackContainer(Context context) {
        super(context);
    }
}
