/*
 * Decides whether a feature is enabled. The predicate must first accept the current value; then
 * the named SharedPreferences file must hold at least one given key, or any entry when
 * ALL_PREFERENCE_KEYS was passed.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class PreferenceKeyCheck(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val predicate: suspend (Any?) -> Boolean,
    private val tracker: PreferenceTracker,
) {
    /**
     * Opened lazily, so the file loads only once a check passes the predicate.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    // The shared ALL_PREFERENCE_KEYS instance means "check every stored key"
    private val keys = if (keys === ALL_PREFERENCE_KEYS) null else keys.toKeySet()

    suspend fun isEnabled(current: Any?): Boolean {
        if (!predicate(current)) return false

        return keys?.any(prefs::contains) ?: prefs.all.isNotEmpty()
    }
}
