/*
 * Restarts the app at LauncherActivity only for RESULT_OK; the data returned with the result is
 * not read.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import mivirio.cvbuilder.ui.launcher.LauncherActivity

/** The welcome page's sign-in result (kind 16): once signed in, the app starts again from the launcher, which loads the account's CV; a cancelled sign-in leaves the user on the page. */
class WelcomeResultHandler(private val activity: Activity, @JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other code, including RESULT_CANCELED, returns without doing anything.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val intent = Intent(activity, LauncherActivity::class.java)
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so Back cannot
        // return to the welcome page.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
