/*
 * Holds no state and answers false every time, whatever the back stack holds.
 */
package unnamed

import androidx.navigation.ui.AppBarConfiguration

/** Up from a destination the controller cannot leave: not handled here, so the activity's own handling runs. */
class NavigateUpFallback : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = false
}
