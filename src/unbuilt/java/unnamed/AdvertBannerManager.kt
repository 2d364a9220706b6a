/*
 * Tracks whether ads may be shown and reports banner load failures. bannerAd lazily builds a
 * ConsentManager, and loadBanner uses it to gather consent for an activity. After gathering,
 * updateReadyState recomputes readiness and publishes it through readyFlow. When readiness drops,
 * a BannerResetTask is posted to the main thread. reportBannerFailure sends one failure both to
 * analytics and to ErrorReporter with matching fields.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import mivirio.cvbuilder.R

internal class AdvertBannerManager(
    private val analytics: AnalyticsLogger,
    private val adConfig: AdConfig,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val interstitialFactory: () -> Any?,
    private val bannerViewFactory: () -> Any?,
    private val rewardedFactory: () -> Any?,
    private val consentFactory: () -> Any?,
    private val isEnabled: () -> Boolean
) {
    var bannerJob: BannerJob? = null
    var initialized = false
    var loading = false
    private val currentActivity = AtomicReference<Activity?>()
    private val bannerAd = lazy { ConsentManager() }
    private val interstitialAd = lazy { interstitialFactory() }
    private val bannerView = lazy { bannerViewFactory() }
    private val rewardedAd = lazy { rewardedFactory() }
    private val managerScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val bannerMutex = Mutex()
    private val readyState = MutableStateFlow(false)
    internal val readyFlow: StateFlow<Boolean> = readyState.asStateFlow()

    // Ads are ready only once initialized, enabled and consent allows ad requests.
    fun updateReadyState(): Boolean {
        // Reading bannerAd.value creates the ConsentManager on the first call. Because of the
        // short-circuiting &&, consent is only asked once initialized is true and isEnabled()
        // returns true.
        val ready = initialized && isEnabled() && (bannerAd.value as ConsentManager).canRequestAds()
        val wasReady = readyState.value
        readyState.value = ready
        // Only a true-to-false transition posts the reset. Repeated calls while already not ready,
        // or a change to ready, queue nothing.
        if (wasReady && !ready) {
            postToMainThread(BannerResetTask(true, this, true, true))
        }
        return ready
    }

    fun getBannerView(): InlineBannerView = bannerView.value as InlineBannerView

    /**
     * The finally block recomputes readiness whether gatherConsent returns or throws, so readyFlow
     * never keeps a stale value after a consent attempt.
     */
    suspend fun loadBanner(activity: Activity): ConsentOutcome =
        try {
            (bannerAd.value as ConsentManager).gatherConsent(activity)
        } finally {
            updateReadyState()
        }

    fun reportBannerFailure(adUnitId: String, stage: String, error: AdLoadError) {
        val code = error.reason.code
        val codeName = error.reason.name
        analytics.logEvent(
            R.string.analysis_event_banner_ad_failed,
            Bundle().apply {
                putString("placement", "examples_banner")
                putString("stage", stage)
                // The code is widened to Long for Bundle.putLong.
                putLong("error_code", code.toLong())
                putString("error_name", codeName)
            },
        )
        val extras = mapOf(
            "placement" to "examples_banner",
            "adUnitId" to adUnitId,
            "stage" to stage,
            "code" to error.reason.code,
            "codeName" to error.reason.name,
            "message" to error.message,
        )
        // also returns the exception itself, so the elvis branch runs only when toException()
        // yields null. Either way the same extras are sent.
        error.toException()?.also { exception ->
            ErrorReporter.logWithRateLimit(
                exception = exception,
                function = "AdvertManager.loadBannerAd",
                event = "banner_ad_failed",
                extras = extras,
            )
        } ?: ErrorReporter.recordUnexpectedMessage(
            function = "AdvertManager.loadBannerAd",
            message = "banner_ad_failed_unexpected",
            extras = extras,
        )
    }
}
