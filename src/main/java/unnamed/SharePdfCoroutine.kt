/*
 * Builds the CV PDF off the main thread and hands it to the user, through a create-document picker
 * on desktop-class devices or through a share chooser otherwise. Flags on the activity act as
 * shared state: isGeneratingPdf blocks re-entry while the file is built, and
 * awaitingDownloadResult with downloadAttemptId stay set after a launch to mark the attempt as
 * pending. A failure clears that state, logs the stage that failed and shows an error.
 */
package unnamed

import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import mivirio.cvbuilder.analytics.DownloadShareTargetReceiver
import java.io.File
import java.util.concurrent.CancellationException

class SharePdfCoroutine {

    suspend fun shareCvPdfFile(owner: MainActivity, request: CvPdfRequest, attemptId: String) {
        // Returns early while a file is being built or a launched picker or chooser is still
        // pending, so attempts never overlap.
        if (owner.isGeneratingPdf || owner.awaitingDownloadResult) {
            return
        }
        owner.isGeneratingPdf = true
        // Advanced before each stage, so the catch block logs the failure under "pdf",
        // "save_picker" or "share_sheet".
        var failedStep = "pdf"
        try {
            val openSavePicker = DeviceFormFactor.detect(owner) == DeviceFormFactor.DESKTOP
            val generator = CvPdfGenerator()
            // first!! throws if the generator returns no file, which lands in the catch with
            // failedStep still "pdf".
            val file: File = withContext(Dispatchers.IO) { generator.generate().first!! }
            val ready: Boolean = withContext(Dispatchers.IO) { file.exists() && file.length() > 0L }
            owner.analytics.logCvDownloadStage(attemptId, "pdf", if (ready) "ready" else "failed")
            if (openSavePicker) {
                failedStep = "save_picker"
                // Kept on the activity because the create-document picker returns only a
                // destination URI, not the file.
                owner.cacheFile = file
                val promptIntent =
                    Intent("android.intent.action.CREATE_DOCUMENT").apply {
                        addCategory("android.intent.category.OPENABLE")
                        type = "application/pdf"
                        putExtra("android.intent.extra.TITLE", file.name)
                    }
                // Pending state is set before launching, so it is already in place when a result
                // arrives.
                owner.downloadAttemptId = attemptId
                owner.awaitingDownloadResult = true
                owner.preDownloadLauncher.launch(promptIntent, null)
                owner.analytics.logCvDownloadStage(attemptId, "save_picker", "launched")
            } else {
                failedStep = "share_sheet"
                val shareIntent =
                    withContext(Dispatchers.IO) {
                        Intent("android.intent.action.SEND").apply {
                            type = "application/pdf"
                            // FileProvider exposes the file as a content URI, and the read grant
                            // lets the receiving app open it.
                            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(owner, owner.getString(R.string.mivirio_file_provider), file))
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    }
                owner.downloadAttemptId = attemptId
                owner.awaitingDownloadResult = true
                val shareTargets: DownloadShareTargetReceiver.Companion = DownloadShareTargetReceiver.Companion
                // The IntentSender is notified with the target the user picks, tagged with this
                // attemptId.
                owner.startActivityForResult(Intent.createChooser(shareIntent, null, shareTargets.intentSender(owner, attemptId)), 101)
                owner.analytics.logCvDownloadStage(attemptId, "share_sheet", "launched")
            }
            // The PDF is handed on: the download counts towards the free-download limit.
            AppServices.fetchRequestConfig.repository.getPreferenceWriter().setPaywallDownloadCount(owner.entitlements.counters.downloadCount() + 1)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not treated as a failed download.
            throw e
        } catch (e: Exception) {
            // Clearing the pending flags keeps the early-return check from blocking later
            // attempts.
            owner.awaitingDownloadResult = false
            owner.downloadAttemptId = null
            owner.contactOnlyDownload = false
            owner.analytics.logCvDownloadStage(attemptId, failedStep, "failed")
            ErrorReporter2.recordUnexpected("MainActivity.shareCvPdfFile", "share_flow_failed", e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
            Toasts.showError(R.string.error_download_cv)
        } finally {
            // Runs on every path, but contactOnlyDownload survives while a launched attempt is
            // still pending.
            owner.isGeneratingPdf = false
            if (!owner.awaitingDownloadResult) {
                owner.contactOnlyDownload = false
            }
        }
    }

}
