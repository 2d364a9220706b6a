/*
 * Gathers per-user entitlement answers from AppServices. Every service getter fetches again on
 * each access, so the answers follow the current session. The tier comes from
 * DownloadSettings.gateMode, which is derived from two gate flags. isRewardedDownloadExpected,
 * hasScanTrial and hidesUpgrade all branch on that tier, and a subscription overrides only the
 * download check. The PurchaseFlow sits in the companion, so every Entitlements instance shares
 * the same purchase state.
 */
package unnamed

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices

/**
 * What the editor may give this user: Plus (a subscription), and for a free user the download and
 * scan counters, the download gate, rewarded adverts and the outcome of the purchase screen.
 * MainActivity asks it before every download and scan.
 */
class Entitlements {
    /**
     * A getter rather than a stored field, so each read asks AppServices again; the same holds for
     * remoteConfig and gate.
     */
    val analytics: Analytics get() = AppServices.getConfigDispatcher()

    val remoteConfig: FirebaseRemoteConfig get() = AppServices.getRemoteConfig()

    private val gate: CvAssistantGate get() = AppServices.getCredentialProvider()

    /** The counters of the CV store: downloads made and the time of the last trial scan. */
    val counters = Counters()

    val downloadSettings = DownloadSettings()

    /** One purchase-screen outcome for the app: the paywall's Entitlements hands it to MainActivity's. */
    private val purchases = sharedPurchases

    /** True while the user holds a subscription. */
    fun isPro(): Boolean = gate.isSubscribed

    /**
     * Always the single RewardedAdManager instance.
     */
    fun rewardedAds(): RewardedAdManager = RewardedAdManager.INSTANCE

    /** A rewarded advert for unlimited downloads is loaded and can be shown now. */
    fun isRewardedAdAvailable(): Boolean = rewardedAds().hasLoadedAd(DownloadLimit.UnlimitedDownloads)

    /** A free user's next download goes through a rewarded advert rather than a free one. */
    fun isRewardedDownloadExpected(): Boolean {
        // Subscribers never take the rewarded route. For a free user, HIGH gives false (counted
        // free downloads), MEDIUM gives true only while an ad is loaded, and LOW always gives
        // true.
        if (isPro()) return false
        return when (downloadSettings.gateMode) {
            MonetizationLevel.HIGH -> false
            MonetizationLevel.MEDIUM -> isRewardedAdAvailable()
            MonetizationLevel.LOW -> true
        }
    }

    /** Users whose downloads are paid for by adverts scan the same way; the others meet the paywall. */
    fun hasScanTrial(): Boolean = downloadSettings.gateMode != MonetizationLevel.HIGH

    /** Users who get everything through adverts are not offered the upgrade in the drawer. */
    fun hidesUpgrade(): Boolean = downloadSettings.gateMode == MonetizationLevel.LOW

    fun syncPurchases(activity: Activity) {
        // The activity is not read here; the sync goes through the gate's account manager.
        // preloadAds and refreshOffers likewise ignore their activity.
        gate.accountManager().ensureSync()
    }

    fun preloadAds(activity: Activity) {
        rewardedAds().preloadIfNeeded()
    }

    fun refreshOffers(activity: Activity) {
        val manager = gate.accountManager()
        // fetchPackages runs on the manager's own scope, so this method returns before the offers
        // arrive.
        manager.scope.launch { manager.fetchPackages() }
    }

    fun purchaseFlow(): PurchaseFlow = purchases

    inner class Counters {
        /**
         * Read from AppServices.fetchRequestConfig on every call, never cached.
         */
        fun downloadCount(): Int = AppServices.fetchRequestConfig.getMaxCount()

        /** -1 when no trial scan was made. */
        fun lastScanTime(): Long = AppServices.fetchRequestConfig.getResumeScanTime()
    }

    /**
     * The download gate is the user's monetization tier: HIGH (ordinal 0) counts free downloads
     * before the paywall, MEDIUM (1) offers a rewarded advert when one is loaded, LOW (2) always
     * offers it.
     */
    inner class DownloadSettings {
        val gateMode: MonetizationLevel
            get() = when {
                // isHighPerformance is checked first, so when both flags are true the tier is
                // HIGH. When neither is true, the tier falls back to MEDIUM.
                gate.isHighPerformance -> MonetizationLevel.HIGH
                gate.isLowPerformance -> MonetizationLevel.LOW
                else -> MonetizationLevel.MEDIUM
            }
    }

    /** The purchase screen's outcome: completed, with the purchase as its result. */
    data class PurchaseState(val completed: Boolean = false, val result: Any? = null)

    class PurchaseFlow {
        /**
         * Starts not completed with a null result. Writes go to mutableState, and state is its
         * read-only view.
         */
        val mutableState = MutableStateFlow(PurchaseState())
        val state: StateFlow<PurchaseState> = mutableState.asStateFlow()
    }

    private companion object {
        /**
         * Created once with the companion, so every Entitlements instance hands out this same
         * flow.
         */
        val sharedPurchases = PurchaseFlow()
    }
}
