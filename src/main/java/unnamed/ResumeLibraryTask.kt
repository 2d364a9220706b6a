/*
 * Runs as a coroutine body: it first consumes the library intent, stops without touching the
 * header when ensureFirebaseUserForResumeLibrary returns false, and only then refreshes the header
 * with true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.MainActivity

/** Opens the resume library: makes sure the account has its first resume, then loads the list into the header. */
class ResumeLibraryTask(
    private val activity: MainActivity,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.consumeResumeLibraryIntent()
        if (!activity.ensureFirebaseUserForResumeLibrary()) return
        activity.updateResumeLibraryHeader(true)
    }
}
