package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/** What the editor's screens and tasks ask of the activity that hosts them. */
interface ActivityHost {
    fun activityScope(): CoroutineScope

    fun userStateHolder(): UserStateHolder

    fun activityLauncher(): ActivityResultLauncher<Intent>

    fun openAuthRequest(type: AuthRequestType)

    fun appState(): AppState

    fun postUiRefresh()

    fun activityListeners(): ArrayList<*>
}
