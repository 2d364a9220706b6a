/*
 * A suspend block run from the activity's coroutine launch that makes one screen-tracking call
 * through the activity's own helper.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity

/**
 * OnboardAiAssistantActivity's work for its lifetime (onCreate, kind 27): records the AI-assistant
 * intro screen through the activity's analytics (its lazyHelper), as the notification-permission
 * screen before it records its own screen.
 */
class ActivityCoroutine(
    private val activity: OnboardAiAssistantActivity,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * lazyHelper is read on each run and must hold an Analytics, or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.lazyHelper.value as Analytics).trackScreen(AddRemoteConfigTarget.AI_ASSISTANT_INTRO)
    }
}
