/*
 * Lists every Language as a button in declaration order, ticks the one in the UI state, and leaves
 * selection and creation to the caller's callbacks. Back starts previousScreenActivity as a new
 * screen instead of finishing this one.
 */
package mivirio.cvbuilder.ui.newonboard.language

import androidx.compose.ui.res.stringResource
import languagescreen.LanguageUiState
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.currentActivity
import mivirio.cvbuilder.ui.newonboard.tryStartActivity
import unnamed.Language

/** The language step: title, subtitle, one button a CV language (the chosen one ticked), create and back. */
fun OnboardingLanguageScreen(
    screenTitle: String,
    screenSubtitle: String,
    screenUiState: LanguageUiState,
    onLanguageSelector: (Language) -> Unit,
    onCreateResume: () -> Unit,
    previousScreenActivity: Class<*>,
    stepIndex: Int,
) {
    val activity = currentActivity()
    OnboardingText(screenTitle)
    OnboardingText(screenSubtitle)
    for (language in Language.entries) {
        // The label is the enum constant's name, and the selected language gets a tick and a space
        // in front of it.
        val label = if (language == screenUiState.selectedLanguage) "✓ ${language.name}" else language.name
        OnboardingButton(label) { onLanguageSelector(language) }
    }
    OnboardingButton(stringResource(R.string.onboarding_create_resume), onCreateResume)
    OnboardingButton(stringResource(R.string.onboarding_back)) { activity.tryStartActivity(previousScreenActivity) }
}
