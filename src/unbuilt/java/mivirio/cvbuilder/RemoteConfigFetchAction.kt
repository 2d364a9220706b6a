package mivirio.cvbuilder

import kotlinx.coroutines.tasks.await
import unnamed.ObjectFactory

class RemoteConfigFetchAction {

    suspend fun invoke() {
        // Suspends until the dispatcher operation completes, so callers resume only after the
        // fetch finishes.
        AppServices.getDispatcher().withOperation(ObjectFactory(7)).await()
    }
}
