/*
 * A suspend function object that reads the stored preferences on each invocation and returns one
 * counter. Kind 2 yields the download count; every other kind yields the paywall-shown count.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads one of the app state's counters, chosen by kind; 2 is the number of CV downloads. */
class PreferenceTask(
    private val appState: AppState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = when (kind) {
        2 -> appState.preferences.read().downloadCount()
        else -> appState.preferences.read().paywallShownCount()
    }
}
