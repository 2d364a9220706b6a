/*
 * Draws the assistant screen as Compose content. The header and body come from the activity's lazy
 * delegates, and the button decides at press time where the user goes next.
 */
package onboardassistant

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeWith
import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.assistant.NewOnboardAiAssistantActivity
import mivirio.cvbuilder.ui.newonboard.template.NewHomeActivity
import mivirio.cvbuilder.ui.newonboard.tryStartActivity

/**
 * NewOnboardAiAssistantActivity's content (kind 0): the assistant's header and body, and "Show me",
 * which goes on to the home screen when the onboarding opened this screen, and otherwise closes it
 * with RESULT_OK for its caller.
 */
class ContentFactory(private val activity: NewOnboardAiAssistantActivity, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        // The delegates hold Any-typed lazies, so each cast expects a String and throws otherwise.
        OnboardingText(activity.`headerLazy$delegate`.value as String)
        OnboardingText(activity.`bodyLazy$delegate`.value as String)
        OnboardingButton(stringResource(R.string.cv_assistant_show_me)) {
            if (activity.launchedFromOnboarding) {
                activity.tryStartActivity(NewHomeActivity::class.java)
            } else {
                activity.setResult(Activity.RESULT_OK)
            }
            // Both branches finish the activity, so the assistant screen leaves the back stack
            // whether the home screen was started or a result was set.
            activity.finish()
        }
    }
}
