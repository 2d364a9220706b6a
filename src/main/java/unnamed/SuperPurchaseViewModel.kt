/*
 * Holds the paywall's screen state in a StateFlow that the screen collects, and the paywall's
 * outcome in a nullable flow that the activity waits on. On creation, one coroutine loads the
 * store packages, picks the normal or discount prices and the feature's title, and ends loading. A
 * second coroutine watches Plus status and records access granted at most once. Price buttons only
 * change the selected plan through a masked state copy. The loaded PaywallInfo stays in paywall
 * for the purchase step.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * The Plus paywall's view model (SuperPurchaseActivity): the screen state ComposeLambda kind 12
 * shows, the plan the price buttons select, and the paywall's outcome, which the activity takes
 * once (SuperPurchaseObserver, CollectorAdapter kind 6). Prices come from the user's RevenueCat
 * offerings as PaywallInfo picks them (the Discount paywall's from the discount offering); a store
 * that serves none leaves them empty, so no plan can be bought. The purchase is started by a price
 * button through TaskInvoker kind 1, which hands RevenueCat the paywall's Activity with the
 * package of the selected plan (paywall).
 */
class SuperPurchaseViewModel(
    @JvmField val activityType: PaywallType,
    @JvmField val paymentConfig: CvAssistantGate,
    val downloadAttemptId: String?,
) : ViewModel() {
    /**
     * The initial state starts in loading with the monthly plan selected. The language, country
     * and review-ordering flag are read once, at construction.
     */
    @JvmField val mutableViewState = MutableStateFlow(
        SuperPurchaseViewState(
            activityType, true, false, null, null, PlanType.MONTHLY, null, null, 20, paymentConfig.isEligible,
            MyApplication.companion.getAppContext().getString(R.string.app_language),
            PlatformStorage.getCountryCode(MyApplication.companion.getAppContext()),
            false, RemoteConfigKt.getBooleanValue(AppServices.getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_PAYWALL_REVIEWS_BY_COUNTRY_LANGUAGE), false, false, null,
        )
    )

    /**
     * A read-only view of the same flow, so only this class can change the screen state.
     */
    @JvmField val viewState: StateFlow<SuperPurchaseViewState> = mutableViewState.asStateFlow()

    /** How the paywall ended; null while it is open. */
    @JvmField val pendingChoiceFlow = MutableStateFlow<PurchaseChoice?>(null)

    /**
     * Drops the initial null so collectors receive only a real outcome. Because the source is a
     * StateFlow, a collector that subscribes later still gets an outcome that was already set.
     */
    val pendingChoice: Flow<PurchaseChoice> = pendingChoiceFlow.filterNotNull()

    /** Set once the activity has taken the outcome, so it is handled once. */
    @JvmField var isScanning = false

    /** The store's packages of the plans, which a purchase buys; null until the offering has loaded. */
    @JvmField var paywall: PaywallInfo? = null

    init {
        viewModelScope.launch {
            // If fetchPackages gives null, both prices stay null and savings falls back to -1. No
            // price button appears and continue stays disabled.
            val info = paymentConfig.accountManager().fetchPackages()
            paywall = info
            // Only the Discount paywall uses the discount offering. For example, a Discount
            // paywall takes discountMonthlyPriceString for monthly and discountAnnualPriceString
            // for the lifetime button.
            val discounted = activityType == PaywallType.Discount
            val monthly = if (discounted) info?.discountMonthlyPriceString else info?.monthlyPriceString
            val lifetime = if (discounted) info?.discountAnnualPriceString else info?.annualPriceString
            // The title and subtitle of the paywall's feature, as the other version's
            // ResumeScanPlusViewModel.updatePlanState sets them; the others get the general title.
            val (titleRes, subtitleRes) = when (activityType) {
                PaywallType.UnlimitedDownloads -> R.string.plus_title_unlimited_downloads to R.string.plus_subtitle_unlimited_downloads
                PaywallType.AiAssistant -> R.string.plus_title_cv_assistant to R.string.plus_subtitle_cv_assistant
                PaywallType.CvHosting -> R.string.plus_title_cv_link to R.string.plus_subtitle_cv_link
                PaywallType.MultiResume -> R.string.plus_title_multi_resume to R.string.plus_subtitle_multi_resume
                else -> R.string.plus_title_general to null
            }
            // Strings come from the application context because the view model holds no activity.
            val app = MyApplication.companion.getAppContext()
            val title = AnnotatedString(app.getString(titleRes))
            val subtitle = subtitleRes?.let { AnnotatedString(app.getString(it)) }
            // Mask 262142 minus bits 2 (isLoading), 8 and 16 (title and subtitle), 64 and 128 (the
            // two prices) and 256 (the discount's savings): loading ends.
            mutableViewState.update {
                // Bits that are still set in the mask keep the current value, so a plan chosen
                // before the offering loaded stays selected. Savings is -1 whenever no savings
                // figure came from the store.
                SuperPurchaseViewState.copy(it, false, title, subtitle, null, monthly, lifetime, info?.savingsPercent ?: -1, false, false, false, false, false, null, 262142 and 2.inv() and 8.inv() and 16.inv() and 64.inv() and 128.inv() and 256.inv())
            }
        }
        // Plus arriving while the paywall is open (no purchase of its own in progress) grants
        // access: the paywall closes once, as the other version's ResumeScanPlusViewModel does.
        viewModelScope.launch {
            // collect runs for the whole life of the view model, so the check repeats on every
            // Plus status change.
            paymentConfig.accountManager().paywallState.collect { hasPlus ->
                if (hasPlus && !viewState.value.isPurchaseInProgress) {
                    // compareAndSet from null keeps only the first outcome. A later emission
                    // cannot overwrite an outcome that is already set, such as one from the close
                    // button.
                    pendingChoiceFlow.compareAndSet(null, PurchaseChoice.ACCESS_GRANTED)
                }
            }
        }
    }

    /** A price button: selects its plan (bit 32 of the copy mask cleared, the rest kept). */
    fun onClickPriceButton(type: PlanType) {
        mutableViewState.update {
            // Only the selected plan changes. The false passed for loading is ignored because its
            // mask bit stays set, so a click during loading keeps the spinner.
            SuperPurchaseViewState.copy(it, false, null, null, type, null, null, 0, false, false, false, false, false, null, 262142 and 32.inv())
        }
    }
}
