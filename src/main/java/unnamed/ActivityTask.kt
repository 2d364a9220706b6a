/*
 * Suspend blocks that MainActivity launches from its callbacks. Kind 4 runs only the
 * download-limit update. Every other kind runs the post-purchase refresh, so a new kind added
 * without its own branch lands there.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.MainActivity

/** MainActivity's coroutines launched from its callbacks, chosen by kind. */
class ActivityTask(
    private val activity: MainActivity,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The download share sheet is back: mark users over the free limit.
            4 -> activity.updateDownloadLimitAttribute()
            // A purchase completed: the entitlements, the header and the library header follow it.
            else -> {
                activity.refreshEntitlements()
                activity.updatePlusHeader()
                activity.updateResumeLibraryHeader(true)
            }
        }
    }
}
