/*
 * Pads the drawer view for the system bars on every inset pass.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import mivirio.cvbuilder.MainActivity

/** Keeps the drawer's content clear of the system bars: its own left padding plus the bars' insets. */
class DrawerInsetsListener(
    private val paddingLeft: Int,
    private val activity: MainActivity,
    private val paddingHolder: PaddingHolder,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The bottom bar inset is stored in paddingHolder on every pass.
        paddingHolder.bottom = bars.bottom
        // The left padding starts from the value given at construction, not from the view's
        // current padding, so repeated passes never add the inset twice. The right padding is kept
        // as it is.
        view.setPadding(paddingLeft + bars.left, bars.top, view.paddingRight, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
