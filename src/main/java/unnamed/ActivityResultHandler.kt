/*
 * One callback class serves three MainActivity result launchers, with kind fixed when the launcher
 * is registered. Kind 0 covers two flows that share one launcher: a result with a target Uri while
 * the activity holds a cached PDF is the save picker, and anything else is the pre-download
 * screen. Both flows clear awaitingDownloadResult and log a stage against the current download
 * attempt id.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mivirio.cvbuilder.MainActivity

/** Results of MainActivity's launchers, chosen by kind: 0 the pre-download screen or save picker, 1 a secondary screen, 2 the host launcher. */
class ActivityResultHandler(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // The desktop save picker is back with the place to save the generated PDF.
                val target = result.data?.data
                val file = activity.cacheFile
                // Both conditions must hold to treat the result as the save picker; a result with
                // no Uri, or no cached file, falls through to the pre-download branch.
                if (target != null && file != null) {
                    activity.awaitingDownloadResult = false
                    val attempt = activity.downloadAttemptId
                    // The attempt id is taken and cleared before the result code is checked, so a
                    // cancelled pick still ends the attempt.
                    activity.downloadAttemptId = null
                    if (result.resultCode != Activity.RESULT_OK) {
                        activity.analytics.logCvDownloadStage(attempt, "save_picker", "cancelled")
                        return
                    }
                    // use closes both streams, and nothing is copied when the resolver returns no
                    // stream.
                    activity.contentResolver.openOutputStream(target)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                    activity.analytics.logCvDownloadStage(attempt, "save_picker", "saved")
                    return
                }
                // The pre-download screen is back: the watcher of this attempt stops, and the
                // download goes on unless the screen was left without continuing.
                activity.downloadRequester?.cancel()
                activity.downloadRequester = null
                val attemptId = activity.downloadAttemptId
                activity.awaitingDownloadResult = false
                // A missing attempt id is handled like a dismissal, so sharing never starts
                // without an id to log against.
                if (result.resultCode != Activity.RESULT_OK || attemptId == null) {
                    activity.analytics.logCvDownloadStage(attemptId, "pre_download", "dismissed")
                    activity.downloadAttemptId = null
                    return
                }
                activity.analytics.logCvDownloadStage(attemptId, "pre_download", "continued")
                // Sharing runs in the activity's lifecycle scope, so it stops if the activity is
                // destroyed. The attempt id stays set on the activity and is passed on for the
                // later stages.
                activity.lifecycleScope.launch {
                    SharePdfCoroutine().shareCvPdfFile(activity, CvPdfRequest(activity.contactOnlyDownload), attemptId)
                }
            }
            1 -> activity.refreshEntitlements()
            else -> activity.notifyEditorReturn()
        }
    }
}
