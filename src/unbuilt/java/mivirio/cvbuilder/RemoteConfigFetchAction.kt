package mivirio.cvbuilder

import unnamed.Checks
import unnamed.ObjectFactory

class RemoteConfigFetchAction {

    suspend fun invoke() {
        // Suspends until the dispatcher operation completes, so callers resume only after the
        // fetch finishes.
        Checks.await(AppServices.getDispatcher().withOperation(ObjectFactory(7)))
    }
}
