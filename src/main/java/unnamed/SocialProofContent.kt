/*
 * Draws one onboarding page as a composable function object: a title, one line per paywall review,
 * and a continue button. The title comes from Remote Config, passed through replaceResumeTerms,
 * only while consent is granted. Otherwise a fixed string resource is used. Reviews are looked up
 * from the activity on every composition. The button moves on to the language activity through
 * tryStartActivity. The kind field is stored here but is not read by invoke.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeWith
import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.language.NewOnboardLanguageActivity
import mivirio.cvbuilder.ui.newonboard.tryStartActivity

/**
 * The Compose onboarding's social proof step (kind 4): the social proof title as the questionnaire
 * shows it, the reviews for the user's language, and continue on to the language step.
 */
class SocialProofContent(private val activity: Activity, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        // Without consent, Remote Config is never read and the fixed title is shown.
        OnboardingText(
            if (RemoteConfigKt.isConsentGranted()) RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(AppServices.getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_ONBOARD_SOCIAL_PROOF_TITLE))
            else activity.getString(R.string.plus_benefit_million_title)
        )
        for (review in AppContextUtils.getPaywallReviews(activity)) {
            // getPaywallReviews returns untyped items, so each one is cast to Review. An item of
            // any other type throws ClassCastException during composition.
            review as Review
            // Each review is shown as its text in curly quotes followed by the reviewer's name,
            // for example “Great app” Anna.
            OnboardingText("“${review.text}” ${review.name}")
        }
        // Continue only starts the language activity. This page stays in the back stack unless
        // tryStartActivity does otherwise.
        OnboardingButton(stringResource(R.string.onboarding_continue)) { activity.tryStartActivity(NewOnboardLanguageActivity::class.java) }
    }
}
