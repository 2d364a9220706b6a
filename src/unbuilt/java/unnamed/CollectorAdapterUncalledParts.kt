// CollectorAdapter's kinds that nothing in the build constructs (only CollectorAdapter(activity, 6),
// SuperPurchaseObserver, is made): 0 (insets on API 34), 1 (ExamplesViewModel ad flag), 2 (progress),
// 3 (RevenueCat identity check, with its member checkIdentity), 4 (focus), 5 (error display) and the
// last kind (ResumeScanPlusViewModel's access grant) (s3d). Kind 6 stays in
// src/main/java/unnamed/CollectorAdapter.kt. Kept as text.
/*
package unnamed

import android.os.Build
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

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
*/
