package unnamed

import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity

// Moved out of AuthHandlingCoroutine.kt: nothing calls it, and its first-load worker exists nowhere.
suspend fun AuthRequestHandlerActivity.isHandoffSynced(): Boolean {
    // A null flag counts as not synced.
    return firstLoadWorker.readSyncedFlag() == true
}

