/*
 * Reports whether a SharedPreferences file holds saved data. The filter must pass first, and then
 * either any stored entry or any of the chosen keys must be present. The preferences are opened
 * lazily on the first check.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SavedDataChecker(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    val filter: suspend (Any?) -> Boolean,
    val callback: SavedDataCallback,
) {
    val prefs: Lazy<SharedPreferences> = lazy(PrefsProvider(1, context, prefsName))

    // null means any stored key counts
    val keys: Set<String>? = if (keys === KeySelection.ALL) null else keys.toSet()

    /**
     * When the filter rejects o, it returns false without opening the preferences.
     */
    suspend fun hasAnyKeyStored(o: Any?): Boolean {
        val f = filter.invoke(o)
        if (!f) return false
        val k = keys
        val p = prefs.value
        return if (k == null) {
            p.all.isNotEmpty()
        } else {
            k.any { p.contains(it) }
        }
    }
}
