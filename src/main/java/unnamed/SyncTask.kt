/*
 * A suspend function object that builds AppState from the app's network client, crash reporter and
 * preferences, then marks the intro as seen. The scope argument is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices

/** First start of the editor: the intro counts as seen from now on. */
class SyncTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppState(AppServices.getNetworkClient(), AppServices.getCrashReporter(), AppServices.getPreferences()).markIntroSeen()
    }
}
