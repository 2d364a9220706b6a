/*
 * A suspend block that makes one screen-tracking call through AppServices' config dispatcher,
 * marking the AI-assistant intro as shown.
 */
package onboardassistant

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices
import unnamed.AddRemoteConfigTarget

/** NewOnboardAiAssistantActivity's work for its lifetime (kind 2): records the AI-assistant intro screen, as OnboardAiAssistantActivity does. */
class OnboardingStartupBlock(@JvmField val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each run records the screen again.
        AppServices.getConfigDispatcher().trackScreen(AddRemoteConfigTarget.AI_ASSISTANT_INTRO)
    }
}
