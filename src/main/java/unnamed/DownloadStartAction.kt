/*
 * Runs on the activity's lifecycle scope, so the launched work is cancelled along with the
 * activity.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mivirio.cvbuilder.MainActivity

/** Starts a CV download: the pre-download screen when the user is eligible for it, else the PDF share right away. */
class DownloadStartAction(
    private val kind: Int,
    private val activity: MainActivity,
    private val attemptId: String,
    private val requester: RequestHandle,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A true result means the pre-download screen has taken over and nothing is shared
            // here. Otherwise the PDF is built with the activity's contactOnlyDownload flag.
            if (activity.maybeShowPreDownload(attemptId)) return@launch
            SharePdfCoroutine().shareCvPdfFile(activity, CvPdfRequest(activity.contactOnlyDownload), attemptId)
        }
    }
}
