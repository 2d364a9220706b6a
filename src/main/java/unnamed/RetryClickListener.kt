/*
 * Forwards every click on its view to the launcher activity's retry(), whichever view it is.
 */
package unnamed

import android.view.View
import mivirio.cvbuilder.ui.launcher.LauncherActivity

/** The launcher's Retry button: runs the load flow again. */
class RetryClickListener(private val activity: LauncherActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.retry()
    }
}
