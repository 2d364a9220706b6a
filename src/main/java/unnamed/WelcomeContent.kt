/*
 * Composes a title and two buttons in that order, and each button's lambda runs only when it is
 * pressed. kind is kept on the object, but invoke does not read it.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeWith
import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.socialproof.NewOnboardSocialProofActivity
import mivirio.cvbuilder.ui.newonboard.tryStartActivity

/** The Compose onboarding's welcome page (kind 6): get started goes on to the social proof step; sign in starts the navigator's sign-in intent for a result. */
class WelcomeContent(private val navigator: OnboardNavigator, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        // navigator must also be an Activity, or this cast throws while composing.
        val activity = navigator as Activity
        OnboardingText(stringResource(R.string.new_onboard_welcome_title))
        OnboardingButton(stringResource(R.string.new_onboard_get_started)) { activity.tryStartActivity(NewOnboardSocialProofActivity::class.java) }
        // The result goes to whatever callback resultLauncher was registered with, not back to
        // this page.
        OnboardingButton(stringResource(R.string.nav_header_sign_in)) { navigator.resultLauncher.launch(navigator.signInIntent) }
    }
}
