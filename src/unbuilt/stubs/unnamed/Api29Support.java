// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

import android.view.View;

/** API 29's view preparation before the first layer (unique drawing id). */
public final class Api29Support {
    private Api29Support() {
    }

    public static void prepare(View view) {
    }
}
