/*
 * Suspends until the object returned by AppServices.getLogger() has pulled the active resume id
 * from the server.
 */
package unnamed

import mivirio.cvbuilder.AppServices

/** After a sign-in created the first resume: takes the account's active resume id from the server. */
class PostSignInSync {
    suspend fun run() {
        AppServices.getLogger().syncActiveResumeIdFromRemote()
    }
}
