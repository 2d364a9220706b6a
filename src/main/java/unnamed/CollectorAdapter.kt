/*
 * A flow collector that, for kind 6, turns each emission into one step of closing the purchase
 * screen; every other kind does nothing. When no scan is running and the view model holds a
 * pending choice, it sets isScanning and publishes a purchase state carrying that choice to the
 * entitlements helper's purchase flow. It then routes on the mapped value of the choice. Mapped 1
 * either opens the post-purchase screen or shows a thanks toast, depending on a remote flag.
 * Mapped 2 just closes the activity.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity

class CollectorAdapter(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        when (kind) {
            6 -> {
                val choice = item as PurchaseChoice
                val activity = target as SuperPurchaseActivity
                val viewModel = activity.viewModel
                // isScanning works as a guard: once it is set here, later emissions produce a null
                // choice and return early, so a choice is handled at most once while the flag
                // stays true.
                val purchaseChoice = if (!viewModel.isScanning) {
                    viewModel.pendingChoiceFlow.value?.also {
                        viewModel.isScanning = true
                        (activity.lazyHelper.value as Entitlements).purchaseFlow().mutableState.value = Entitlements.PurchaseState(true, it)
                    }
                } else {
                    null
                }
                // A null choice becomes -1. Otherwise the choice's enum ordinal indexes
                // choiceMapping, and the value found there selects the branch.
                when (if (purchaseChoice == null) -1 else PurchaseTypeSwitchMap.choiceMapping[purchaseChoice.ordinal]) {
                    -1 -> return
                    1 -> {
                        // The remote flag decides between a dedicated post-purchase screen and a
                        // plain toast; both paths finish this activity.
                        if (RemoteConfigKt.isFlagEnabled((activity.lazyHelper.value as Entitlements).remoteConfig,
                                R.string.REMOTE_CONFIG_KEY_POST_PLUS_PURCHASE)
                        ) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    PostPlusPurchaseActivity::class.java,
                                ),
                            )
                            activity.finish()
                            // The transition is set right after finish so that this screen fades
                            // out while the next one fades in.
                            activity.overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                            )
                        } else {
                            Toasts.show(R.string.plus_purchase_thanks)
                            activity.finish()
                            // An enter animation of 0 means only the exit fade plays when
                            // returning to the previous screen.
                            activity.overridePendingTransition(0, android.R.anim.fade_out)
                        }
                    }
                    2 -> {
                        activity.finish()
                        activity.overridePendingTransition(0, android.R.anim.fade_out)
                    }
                    else -> {
                        // Any mapped value other than -1, 1 or 2 ends up here and throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
