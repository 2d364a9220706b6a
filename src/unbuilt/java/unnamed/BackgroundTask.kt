package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.MainActivity

/**
 * Work MainActivity runs off its callbacks, chosen by kind: 0 the pre-download eligibility (a
 * Boolean), 12 the start-up (no result).
 */
class BackgroundTask<T>(
    private val target: Any,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T {
        when (kind) {
            0 -> return (target as AppState).isPreDownloadEligible() as T
            else -> {
                val activity = target as MainActivity
                activity.refreshEntitlements()
                activity.updateResumeLibraryHeader(false)
                // A launch that asked for the resume library opens it once.
                if (activity.intent.getBooleanExtra("open_resume_library", false) && !activity.resumeLibraryConsumed) {
                    activity.openResumeLibrary()
                }
                return Unit as T
            }
        }
    }
}
