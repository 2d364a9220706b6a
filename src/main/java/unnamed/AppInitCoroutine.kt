/*
 * Runs the app's start-up work. It flushes queued analytics events on the main thread. For a
 * signed-in user it then waits for the record store to finish loading and for the assistant gate
 * to start up. Only after that does it clear the first-start and first-session preference flags.
 * runDeferred is separate and has the account manager sync on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication

class AppInitCoroutine(private val application: MyApplication) {
    suspend fun initialize() {
        // The cast throws ClassCastException if the held value is not an Analytics, and that stops
        // every later step.
        val tracker = application.installTracker.value as Analytics
        withContext(Dispatchers.Main) { tracker.flushPendingEvents() }
        // first { it } suspends until the loading flow emits true, so for signed-in users the
        // flags below are written only afterwards.
        if (AppServices.isUserSignedIn()) {
            // Wait for the signed-in session before starting the assistant
            AppServices.getWeakRecordStore().loadingFlow.first { it }
            (application.fontLoader.value as CvAssistantGate).waitForStartup()
        }
        val writer = (application.networkMonitor.value as SettingsRepositoryState).repository.getPreferenceWriter()
        // The first-start and first-session flags are cleared once the start-up work is done.
        writer.markFirstStart()
        writer.markFirstSessionOver()
    }

    suspend fun runDeferred() {
        val accountManager = (application.fontLoader.value as CvAssistantGate).accountManager()
        // Main.immediate runs ensureSync without a redispatch when the caller is already on the
        // main thread.
        withContext(Dispatchers.Main.immediate) { accountManager.ensureSync() }
    }
}
