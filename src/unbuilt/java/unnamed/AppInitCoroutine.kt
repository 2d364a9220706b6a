package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication

class AppInitCoroutine(private val application: MyApplication) {
    suspend fun initialize() {
        val tracker = application.analyticsProvider.value.createTracker()
        withContext(Dispatchers.Main) { tracker.flushPendingEvents(application) }
        if (AppServices.isUserSignedIn()) {
            // Wait for the signed-in session before starting the assistant
            AppServices.getFirestore().readyState.first { it }
            application.assistantGate.value.waitForStartup()
        }
        // Runs for signed-out users too; signed-in ones reach it only after assistant startup.
        application.appConfig.value.repository.store().clearFlags(application.appContext())
    }

    suspend fun runDeferred() {
        val accountManager = application.assistantGate.value.accountManager()
        // Main.immediate skips re-dispatch when already on the main thread.
        withContext(Dispatchers.Main.immediate) { accountManager.runPendingJobs() }
    }
}
