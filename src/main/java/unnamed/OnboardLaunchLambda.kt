/*
 * Suspends on the view model's state flow, then hands control to the helper held in the activity's
 * welcomeFlag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity

/**
 * SegOnboardActivity's work for its lifetime (onCreate, kind 2): waits until the onboarding view
 * model is done (its state turns true when finalizing ends), then leaves onboarding for the editor
 * through the activity's SegOnboardHelper.
 */
class OnboardLaunchLambda(
    private val activity: SegOnboardActivity,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first returns at once if the state is already true. If the scope is cancelled first,
        // first throws and finish is never reached.
        activity.getOnboardingViewModel().state.first { it == true }
        (activity.welcomeFlag.value as SegOnboardHelper).finish()
    }
}
