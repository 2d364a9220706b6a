// DispatchTask3's kind 24 (the settings restore's error: restoring flag off, restore_result "error", the
// error toast), which nothing in the build constructs (no DispatchTask3(x, 24)); its view model
// (PurchaseViewModel/PurchaseState, the settings screen's restore) is not in the build (s3d).
// The other kinds stay in src/main/java/unnamed/DispatchTask3.kt. Kept as text.
/*
package unnamed

import android.os.Bundle
import mivirio.cvbuilder.R

class DispatchTask3(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val dispatchHolder: Any?
        when (kind) {
            24 -> {
                val model = target as PurchaseViewModel
                val uiState = model.state
                // The compare-and-set loop retries until the update applies to the value it read,
                // so a concurrent change is not lost.
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, PurchaseState.copy(value as PurchaseState, false, false, false, 3))) {
                        break
                    }
                }
                val logger = model.analytics.value as Analytics
                val bundle = Bundle()
                bundle.putString("outcome", "error")
                logger.logEvent(R.string.analysis_event_purchase_restore_result, bundle)
                Toasts.show(R.string.error_restore_payment)
                dispatchHolder = Unit
            }
        }
        return dispatchHolder
    }
}
*/
