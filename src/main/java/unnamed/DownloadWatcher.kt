/*
 * A one-shot timer per download attempt that logs an abandoned stage if the attempt is still
 * pending.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mivirio.cvbuilder.MainActivity

/** Watches a download attempt while its screen is open; an attempt that never comes back is logged as abandoned. */
class DownloadWatcher(private val activity: MainActivity) {
    fun watch(scope: CoroutineScope): RequestHandle = RequestHandle(
        scope.launch {
            delay(WATCH_TIMEOUT_MS)
            // Logged only if the activity is still awaiting the result when the delay ends;
            // cancelling the launched job before then skips the log.
            if (activity.awaitingDownloadResult) {
                activity.analytics.logCvDownloadStage(activity.downloadAttemptId, "pre_download", "abandoned")
            }
        },
    )

    companion object {
        // Ten minutes: 10 × 60 × 1000 = 600000 ms.
        const val WATCH_TIMEOUT_MS = 10 * 60 * 1000L
    }
}
