/*
 * Keeps the purchase-recovery record in the private "revenuecat_recovery" SharedPreferences file.
 * pendingRecoveryAccountId reads the stored account and falls back to the in-memory
 * pendingAccountId. completeRecovery removes the pending account and sets the phase to complete,
 * which isSuppressed then reports. Failures are reported under a tag built from the stage name.
 */
package unnamed

import android.content.Context
import kotlin.Result
import android.content.SharedPreferences
import mivirio.cvbuilder.MyApplication

/**
 * The RevenueCat configuration's recovery record on this device: the phase reached
 * ("waiting_for_choice", "sdk_may_have_run", "recovery_complete") and the account whose first
 * purchase recovery is still pending.
 */
class CustomerRecoveryPrefs : RecoveryStore {
    val prefs: SharedPreferences =
        MyApplication.companion.getAppContext().getSharedPreferences("revenuecat_recovery", Context.MODE_PRIVATE)

    /** An account id whose write failed; the next write of the record carries it. */
    var pendingAccountId: String? = null

    /** Set once a write of the record failed. */
    var writeFailed = false

    /** A completed recovery leaves nothing to defer. */
    fun isSuppressed(): Boolean = prefs.getString("phase", null) == "recovery_complete"

    override fun pendingRecoveryAccountId(): Result<String?> =
        runCatching { prefs.getString("pending_recovery_account_id", null) ?: pendingAccountId }

    override fun completeRecovery(accountId: String): Boolean {
        // There is nothing to complete unless this account is the pending one. With pending "a"
        // and accountId "b", or after a failed read that gives null, it returns true without
        // writing.
        if (pendingRecoveryAccountId().getOrNull() != accountId) return true
        pendingAccountId = null
        // commit writes synchronously and returns whether it succeeded, so false means the record
        // was not marked complete.
        return prefs.edit().remove("pending_recovery_account_id").putString("phase", "recovery_complete").commit()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun reportFailure(stage: String, error: Throwable? = null) {
            // The stage becomes part of the tag, so stage "commit" is reported as
            // "CustomerRecoveryPrefs.commit". A Throwable, when given, goes to recordUnexpected.
            if (error != null) {
                ErrorReporter2.recordUnexpected("CustomerRecoveryPrefs.$stage", "write_failed", error, emptyMap<String, String>(), emptyMap<String, String>())
            } else {
                ErrorReporter2.reportUnexpectedFailure("CustomerRecoveryPrefs.$stage", "write_failed", emptyMap<String, String>())
            }
        }
    }
}
