package mivirio.cvbuilder

import com.firebase.ui.auth.AuthUI
import kotlinx.coroutines.tasks.await

class RemoteConfigFetchAction {

    suspend fun invoke() {
        // Suspends until the dispatcher operation completes, so callers resume only after the
        // sign-out finishes (CvSaveCoordinator's return step needs no account signed in).
        AppServices.getDispatcher().withOperation { AuthUI.getInstance().signOut(MyApplication.companion.getAppContext()) }.await()
    }
}
