// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Frees layer memory when the system asks; the stand-in holds none. */
public final class LayerComponentCallbacks implements ComponentCallbacks2 {
    @Override public void onConfigurationChanged(Configuration newConfig) { }
    @Override public void onLowMemory() { }
    @Override public void onTrimMemory(int level) { }
}
