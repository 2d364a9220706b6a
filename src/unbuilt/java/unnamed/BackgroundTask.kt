package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.MainActivity

/** Work MainActivity runs off its callbacks, chosen by kind: 0 the pre-download eligibility, 12 the start-up. */
class BackgroundTask(
    private val target: Any,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        when (kind) {
            0 -> return (target as AppState).isPreDownloadEligible()
            else -> {
                val activity = target as MainActivity
                activity.refreshEntitlements()
                activity.updateResumeLibraryHeader(false)
                // A launch that asked for the resume library opens it once.
                if (activity.intent.getBooleanExtra("open_resume_library", false) && !activity.resumeLibraryConsumed) {
                    activity.openResumeLibrary()
                }
                return Unit
            }
        }
    }
}
