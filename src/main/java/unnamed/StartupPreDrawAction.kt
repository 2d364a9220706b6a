/*
 * A Runnable that, on a fresh start only, checks the drawer item for the destination shown at that
 * moment and then tells the activity the editor was entered. On any other start it does nothing.
 */
package unnamed

import android.view.View
import mivirio.cvbuilder.MainActivity

/** Once the editor is laid out: on a fresh start the drawer marks the page that is open and the editor counts as entered. */
class StartupPreDrawAction(private val view: View, private val activity: MainActivity, private val isFreshStart: Boolean) : Runnable {
    override fun run() {
        if (!isFreshStart) return
        // With no current destination, no item is checked and notifyEditorReturn is skipped as
        // well.
        val destination = activity.navController.currentDestination ?: return
        // A destination with no matching menu item checks nothing, but notifyEditorReturn still
        // runs.
        activity.navigationView.menu.findItem(destination.id)?.isChecked = true
        activity.notifyEditorReturn()
    }
}
