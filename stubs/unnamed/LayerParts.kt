// Stand-in for Compose's graphics-layer plumbing (GraphicsLayerImpl and its API 29 / RenderNode-reflection / View
// implementations, the layer manager's callbacks, the fallback DrawChildContainer), under the names RenderLayer and
// ViewAttachController use. The stand-in layers keep their properties and draw nothing.
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Outline
import android.view.View
import android.widget.FrameLayout

/** One graphics layer's implementation, as RenderLayer drives it. */
interface LayerBackend {
    fun getAlpha(): Float
    fun setAlpha(alpha: Float)
    fun getShadowElevation(): Float
    fun setClip(clip: Boolean)
    fun setOutline(outline: Outline?, size: Long)
    fun setPosition(x: Int, size: Long, y: Int)
    fun record(density: Any?, layoutDirection: Any?, layer: RenderLayer, block: Any?)
    fun discardDisplayList()
}

/** Hands out layers and takes them back. */
interface LayerProvider {
    fun acquire(): RenderLayer
    fun release(layer: RenderLayer)
}

/** A layer that only keeps its properties. */
open class StandInLayer : LayerBackend {
    private var alpha = 1f
    private var clip = false

    override fun getAlpha(): Float = alpha
    override fun setAlpha(alpha: Float) { this.alpha = alpha }
    override fun getShadowElevation(): Float = 0f
    override fun setClip(clip: Boolean) { this.clip = clip }
    override fun setOutline(outline: Outline?, size: Long) {}
    override fun setPosition(x: Int, size: Long, y: Int) {}
    override fun record(density: Any?, layoutDirection: Any?, layer: RenderLayer, block: Any?) {}
    override fun discardDisplayList() {}
}

/** The API 29+ layer (RenderNode). */
class ModernLayerImpl : StandInLayer()

/** The layer on the hidden RenderNode API before 29. */
class NativeLayerImpl(@JvmField val view: View) : StandInLayer() {
    companion object {
        @JvmField val supported: Boolean = true
    }
}

/** The view-based fallback layer, drawn as a child of the fallback container. */
class ViewLayerImpl(@JvmField val container: FallbackContainer) : StandInLayer() {
    companion object {
        @JvmField val companion: Any? = null
    }
}

/** The container the view-based layers live in. */
class FallbackContainer(context: Context) : FrameLayout(context)

/** Frees layer memory when the system asks; the stand-in holds none. */
class LayerComponentCallbacks : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
    override fun onTrimMemory(level: Int) {}
}

/** API 29's view preparation before the first layer (unique drawing id). */
object Api29Support {
    @JvmStatic
    fun prepare(view: View) {}
}
