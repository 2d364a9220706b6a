/*
 * A function object that shows a dialog on the activity. Accepting logs the accepted stage for the
 * attempt id and starts the download. Cancelling logs the cancelled stage for the same id and does
 * nothing else.
 */
package unnamed

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/** The last free download: the user is told so, then the download starts; cancelling starts nothing. */
class LastFreeDownloadAction(
    private val kind: Int,
    private val activity: MainActivity,
    private val attemptId: String,
) : () -> Unit {
    override fun invoke() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.download_last_free_message)
            .setPositiveButton(R.string.action_download) { _, _ ->
                activity.analytics.logCvDownloadStage(attemptId, "final_free", "accepted")
                // The watcher is created and tied to the activity's lifecycle scope only after
                // acceptance, so a cancelled dialog leaves nothing running.
                DownloadStartAction(21, activity, attemptId, DownloadWatcher(activity).watch(activity.lifecycleScope)).invoke()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
                activity.analytics.logCvDownloadStage(attemptId, "final_free", "cancelled")
            }
            .show()
    }
}
