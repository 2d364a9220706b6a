/*
 * Shows a Plus content page as a plain dialog whose single OK button only closes it.
 */
package navigation

import android.app.Activity
import android.app.AlertDialog
import content.PlusContent
import mivirio.cvbuilder.R

/** Opens the Plus content pages over the Plus screen. */
object PlusNavigator {
    fun showPlusContent(activity: Activity, content: PlusContent) {
        // An empty content title is replaced by the contact-support string.
        AlertDialog.Builder(activity)
            .setTitle(content.title.ifEmpty { activity.getString(R.string.plus_two_contact_support) })
            .setMessage(content.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
