/*
 * Shows a two-button dialog on the activity: Watch checks for a loaded ad for the limit at tap
 * time and either runs onRewarded or shows a notice, and Upgrade opens the CvScan paywall for the
 * CvScan limit and the unlimited downloads paywall for any other.
 */
package unnamed

import android.app.AlertDialog
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/**
 * Offers a rewarded ad for [limit]: watching it runs [onRewarded]; the paywall is the other way.
 * With no ad loaded the user is told it is unavailable.
 */
class RewardedAdPrompt(
    private val rewardedAds: RewardedAdManager,
    private val activity: MainActivity,
    private val limit: DownloadLimit,
    private val onRewarded: () -> Unit,
    private val contactOnly: Boolean,
    private val attemptId: String?,
) : Runnable {
    override fun run() {
        // Returns before marking the prompt as shown, so a dialog that is never drawn is not
        // recorded.
        if (activity.isFinishing || activity.isDestroyed) return
        RewardedAdEvents.markPromptShown(limit)
        AlertDialog.Builder(activity)
            .setMessage(R.string.rewarded_ad_prompt_message)
            .setPositiveButton(R.string.rewarded_ad_prompt_watch) { _, _ ->
                if (rewardedAds.hasLoadedAd(limit)) {
                    // Set before onRewarded runs, so that code sees this prompt's contactOnly
                    // value.
                    activity.contactOnlyDownload = contactOnly
                    onRewarded()
                } else {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.rewarded_ad_unavailable_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
            .setNegativeButton(R.string.rewarded_ad_prompt_upgrade) { _, _ ->
                activity.openPurchaseScreen(
                    if (limit == DownloadLimit.CvScan) PaywallType.CvScan else PaywallType.UnlimitedDownloads,
                    attemptId = attemptId,
                )
            }
            .show()
    }
}
