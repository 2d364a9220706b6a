package unnamed

import android.content.Intent
import android.os.Build
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity

/**
 * One collector serves several flows, and kind decides how target and item are cast. Pairing a
 * kind with the wrong target or item type throws ClassCastException.
 */
class CollectorAdapter(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Refreshes identity only when the user has a credential, matches the current account, and
     * cached customer info exists. Cleared settings count as no info.
     */
    suspend fun checkIdentity(user: UserIdentity) {
        val manager = target as RevenueCatManager
        if (user.credential != null) {
            val userId = user.userId
            val account = manager.firebaseAuth.currentAccount()
            if (userId == account?.let { (it as AuthAccountImpl).profile.userId }) {
                val settings = manager.settings
                if ((if (settings.isCleared()) null else settings.preferences.read().customerInfo) != null) {
                    manager.identity.refresh()
                }
            }
        }
    }

    override suspend fun emit(item: Any?) {
        when (kind) {
            0 -> {
                val controller = target as ViewController
                // Insets are re-requested only on API 34 and above.
                if (Build.VERSION.SDK_INT >= 34) {
                    WindowInsetsUtils.requestApplyInsets(controller.hostWindow(), controller.view as View)
                }
            }
            1 -> {
                val adObsolete = item as Boolean
                val viewModel = target as ExamplesViewModel
                // error is true only when performance is low, the user is not subscribed and
                // algorithms is off.
                viewModel.uiState.update { current ->
                    val gate = viewModel.sectionsState.value
                    current.copy(
                        error = gate.isLowPerformance() &&
                            !gate.isSubscribed() &&
                            !current.algorithms,
                        ad = adObsolete,
                    )
                }
            }
            2 -> {
                val percent = (item as Number).toFloat()
                (target as ProgressController).progressState.set(percent)
            }
            3 -> {
                checkIdentity(item as UserIdentity)
            }

            4 -> {
                val wasFocused = item as Boolean
                val viewModel = (target as FocusViewModel)
                viewModel.state.update { state ->
                    state.copy(focused = wasFocused)
                }
            }
            5 -> {
                val error = item as DisplayError
                val observer = target as ErrorDisplay
                // Refreshes only when the error changes, so re-emitting the same error does not
                // redraw.
                if (observer.currentError != error) {
                    observer.currentError = error
                    observer.refresh()
                }
            }
            6 -> {
                val choice = item as PurchaseChoice
                val activity = target as SuperPurchaseActivity
                val viewModel = activity.viewModel
                // isScanning is set when a pending choice is taken. Later emissions then resolve
                // to null and return, so each choice is handled once.
                val purchaseChoice = if (!viewModel.isScanning) {
                    viewModel.pendingChoiceFlow.value?.also {
                        viewModel.isScanning = true
                    }
                } else {
                    null
                }
                when (if (purchaseChoice == null) -1 else PurchaseTypeSwitchMap.choiceMapping[purchaseChoice.ordinal]) {
                    -1 -> return
                    1 -> {
                        if (isFlagEnabled(activity.paywallStateProvider.value as RemoteFlags,
                                R.string.REMOTE_CONFIG_KEY_POST_PLUS_PURCHASE)
                        ) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    PostPlusPurchaseActivity::class.java,
                                ),
                            )
                            activity.finish()
                            activity.overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                            )
                        } else {
                            Analytics.showMessage(R.string.plus_purchase_thanks)
                            activity.finish()
                            activity.overridePendingTransition(0, android.R.anim.fade_out)
                        }
                    }
                    2 -> {
                        activity.finish()
                        activity.overridePendingTransition(0, android.R.anim.fade_out)
                    }
                    else -> {
                        Exhaustive.unreachable()
                    }
                }
            }
            else -> {
                val allAdsRemoved = item as Boolean
                val viewModel = this.target as ResumeScanPlusViewModel
                // Grants access only when no purchase is in progress and no choice is pending,
                // since compareAndSet expects null.
                if (allAdsRemoved && !(viewModel.uiStateFlow.value as PurchaseUiState).isPurchaseInProgress) {
                    viewModel.pendingChoiceFlow.compareAndSet(
                        expect = null,
                        update = PurchaseChoice.ACCESS_GRANTED,
                    )
                }
            }
        }
    }
}
