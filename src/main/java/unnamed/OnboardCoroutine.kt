/*
 * A suspend lambda whose job is fixed by kind at construction. invoke ignores its scope and runs
 * the chosen job inline.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices

/**
 * OnboardViewModel's launched work, chosen by kind. [COMPLETION] (launchCompletion, once the last
 * step shows) refreshes the account and active-resume Firestore loaders after what onboarding
 * wrote; [FINALIZING] (beginFinalizing, after the last step was saved) marks onboarding done in
 * the view model's state, which SegOnboardActivity waits for to leave onboarding.
 */
class OnboardCoroutine(
    private val viewModel: OnboardViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 picks the refresh. FINALIZING and every other kind fall to the else branch
        // and set the state to true.
        when (kind) {
            COMPLETION -> refreshBothAccounts(AppServices.getRecordStore(), AppServices.getWeakRecordStore())
            else -> viewModel.mutableState.value = true
        }
    }

    companion object {
        const val COMPLETION = 0
        const val FINALIZING = 1
    }
}
