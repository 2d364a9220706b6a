/*
 * Holds one mutable toolbar reference, null until the host screen assigns it.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

/** The host screen's shared chrome: the toolbar whose title the shown screen sets. */
class ThemeState {
    @JvmField var toolbar: Toolbar? = null
}
