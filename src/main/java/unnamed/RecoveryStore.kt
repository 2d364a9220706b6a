package unnamed

import kotlin.Result

/**
 * Keeps which account still needs its first purchase recovery after the SDK was configured.
 */
interface RecoveryStore {
    /** The account whose recovery is pending (null: none); a failure when it could not be read. */
    fun pendingRecoveryAccountId(): Result<String?>

    /** Marks the recovery of [accountId] as done; false when that could not be saved. */
    fun completeRecovery(accountId: String): Boolean
}
