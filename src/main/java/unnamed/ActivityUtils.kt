/*
 * Static helpers that Java callers can reach directly through @JvmStatic.
 */
package unnamed

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Small activity helpers of the editor. */
object ActivityUtils {
    /** Hides the soft keyboard from whatever view has the focus. */
    @JvmStatic
    fun dismissKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val view = activity.currentFocus ?: return
        // A missing input method service also ends the call quietly.
        val imm = activity.getSystemService(InputMethodManager::class.java) ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The user picked a target in the share-the-app sheet. */
    @JvmStatic
    fun onAppShared(activity: Activity, appState: AppState) {
        appState.recordAppShared()
    }
}
