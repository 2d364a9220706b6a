package unnamed

import android.content.SharedPreferences

/**
 * The launcher's upload-recovery preferences: the id of a user whose upload is pending.
 */
class SharedPreferencesWrapper(@JvmField val sharedPreferences: SharedPreferences) {

    /**
     * Whether userId is the stored pending user; defaultValue when no pending user is stored.
     */
    fun isPendingUser(userId: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getString("pending_user_id", null)?.let { it == userId } ?: defaultValue
}
