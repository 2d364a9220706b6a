/*
 * Passes the activity's paywall type, usage gate and download attempt into a new
 * SuperPurchaseViewModel, because ViewModelProvider cannot supply constructor arguments by itself.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds SuperPurchaseViewModel for the paywall type, usage gate and download attempt SuperPurchaseActivity read. */
class SuperPurchaseViewModelFactory(
    private val activityType: PaywallType,
    private val paymentConfig: CvAssistantGate,
    private val downloadAttemptId: String?,
) : ViewModelProvider.Factory {
    /**
     * Any requested class that is not SuperPurchaseViewModel or one of its supertypes makes cast
     * throw ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(SuperPurchaseViewModel(activityType, paymentConfig, downloadAttemptId))!!
}
