/*
 * Wraps SharedPreferences in Prefs and reads the drawer choice on demand.
 */
package unnamed

import android.content.SharedPreferences

/** The user's local start-up choices, such as opening the drawer when the editor starts. */
class UserStateHolder(sharedPreferences: SharedPreferences) {
    val prefs = Prefs(sharedPreferences)

    class Prefs(private val sharedPreferences: SharedPreferences) {
        fun read(): Prefs = this

        // Read fresh on every call; false when the key was never written.
        fun showDrawerOnStart(): Boolean = sharedPreferences.getBoolean(KEY_SHOW_DRAWER_ON_START, false)
    }

    companion object {
        const val KEY_SHOW_DRAWER_ON_START = "show_drawer_on_start"
    }
}
