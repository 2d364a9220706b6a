/*
 * Runs a rewarded-ad request from a dialog as a suspend block. It checks eligibility and prepares
 * ads when they aren't ready. It then shows an error, shows an already loaded ad, or registers a
 * pending request and starts a load. The pending entry goes into the manager's pendingDialogs map
 * under params.limit, and a 6000 ms timer removes it.
 */
package unnamed

import android.app.Dialog
import android.widget.Button
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

class RewardAdFlow(
    private val ad: RewardedAdManager,
    private val request: DownloadLimit,
    private val settings: String,
    private val d: Dialog,
    private val activity: MainActivity,
    private val params: AdRequest,
    private val callbacks: AdSettings,
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only unlimited downloads need eligibility at this point; losing it is logged and the
        // dialog closes.
        if (request == DownloadLimit.UnlimitedDownloads && !ad.eligibilityProvider()) {
            ad.analytics.logCvDownloadStage(settings, "rewarded_ad", "eligibility_lost")
            d.dismiss()
            return
        }
        if (!ad.adsReady()) {
            // The action button stays disabled while the ads are being prepared.
            val actionButton =
                d.requireViewById<Button>(R.id.reward_ad_request_action_button).also {
                    it.isEnabled = false
                }
            try {
                ad.prepareAds(activity)
            } finally {
                // The finally block re-enables the button even if preparation throws.
                actionButton.isEnabled = true
            }
        }
        // Preparing can suspend, so the dialog or activity may be gone by now; in that case
        // nothing more is shown.
        if (!d.isShowing || activity.isFinishing || activity.isDestroyed) return
        val normalized = ad.canRequest(request)
        if (!normalized) {
            ad.showError(params, d, R.string.rewarded_ad_unavailable_message)
            return
        }
        if (ad.hasLoadedAd(request)) {
            ad.handleShowResult(params, d)
            return
        }
        val normalizedRequest = callbacks.messageRes
        val pendingKey = params.limit
        ad.removePending(pendingKey)
        if (!ad.canRequest(pendingKey)) {
            ad.showError(params, d, R.string.rewarded_ad_unavailable_message)
            return
        }
        RewardedAdManager.showLoading(d, normalizedRequest)
        val pending = PendingAdRequest(params, d)
        pending.job =
            ad.scope.launch {
                delay(6000)
                ad.removePending(pendingKey)
            }
        // The entry is stored before load and checkDismissed run, so both see it.
        ad.pendingDialogs[pendingKey] = pending
        ad.load(pendingKey)
        ad.checkDismissed(pendingKey)
    }
}
