/*
 * Gives the assistant placements' calls a fixed answer: every method does nothing or reports
 * false, except showAssistantDialog, which opens MainActivity's purchase screen for the given
 * paywall type.
 */
package unnamed

import android.app.Activity
import android.content.Context
import mivirio.cvbuilder.MainActivity

/**
 * The placements CvAssistantGate shows to eligible, unsubscribed users (the recovered code calls
 * them the assistant). Ads load nothing in this build, so no placement is ever ready, shown or
 * unlocked; where a dialog would offer the paywall, the main activity's purchase screen opens.
 */
class AiAssistant(private val context: Context) {
    /** Whether a placement is loaded and ready to show; nothing ever loads. */
    val isVisible: Boolean
        get() = false

    fun show() {}

    fun refresh(activity: Activity) {}

    fun showCvScan() {}

    fun showCvScanDialog(type: PaywallType) {}

    /**
     * Always the same UsageState object, whose isUnlocked is false.
     */
    fun usageState(): UsageState = UsageState

    /**
     * onPurchased is neither called nor passed on, so nothing here runs it after a purchase.
     */
    fun showAssistantDialog(activity: MainActivity, type: PaywallType, onPurchased: () -> Unit) {
        activity.openPurchaseScreen(type)
    }

    fun update(fab: Boolean, title: Boolean, button: Boolean) {}

    /** No placement has been watched, so nothing is unlocked by one. */
    object UsageState {
        fun isUnlocked(): Boolean = false
    }
}
