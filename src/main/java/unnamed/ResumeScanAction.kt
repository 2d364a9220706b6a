/*
 * Navigates to the scan destination with the activity's nav options, checks its drawer menu item
 * when one is found, and closes the drawer unless isDrawerFixed() is true.
 */
package unnamed

import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/** Opens the resume scan once its gate has let the user through. */
class ResumeScanAction(private val activity: MainActivity, private val hasPermission: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate(R.id.nav_resume_scan, null, activity.buildNavOptions())
        activity.navigationView.menu.findItem(R.id.nav_resume_scan)?.isChecked = true
        if (!activity.isDrawerFixed()) activity.drawerLayout.close()
    }
}
