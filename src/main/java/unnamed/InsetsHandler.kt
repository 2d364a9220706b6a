/*
 * A window-insets listener. Each time insets are dispatched, it replaces the view's left, top and
 * right padding with the system-bar insets, so any padding set earlier on those sides is lost.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads a bar by the system bars' insets so that it stays clear of them in edge-to-edge mode. */
class InsetsHandler(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The app bar takes the top and the sides; its bottom stays as laid out.
        view.setPadding(bars.left, bars.top, bars.right, view.paddingBottom)
        // Returns the insets unconsumed, so child views still receive them.
        return insets
    }
}
