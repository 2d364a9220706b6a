/*
 * Lists the given templates as buttons in list order, ticks the one equal to selectedTemplate, and
 * passes taps and creation to the caller's callbacks. Back starts previousScreenActivity as a new
 * screen instead of finishing this one.
 */
package mivirio.cvbuilder.ui.newonboard.template

import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.currentActivity
import mivirio.cvbuilder.ui.newonboard.tryStartActivity
import templatescreen.TemplateUiState
import unnamed.templateNameInWords

/** The template step: title, subtitle, one button a template (the chosen one ticked), create and back. */
fun OnboardingTemplateScreen(
    screenTitle: String,
    screenSubtitle: String,
    screenUiState: TemplateUiState,
    selectedTemplate: ResTemplate?,
    onSelectTemplate: (ResTemplate) -> Unit,
    templates: List<ResTemplate>,
    onCreateResume: () -> Unit,
    previousScreenActivity: Class<*>,
    stepIndex: Int,
) {
    val activity = currentActivity()
    OnboardingText(screenTitle)
    OnboardingText(screenSubtitle)
    for (template in templates) {
        // The template's name in words, as the questionnaire shows it: "Blue Classic With Photo".
        val name = templateNameInWords(template.palette.name)
        // ResTemplate is a data class, so the tick compares by palette: a different instance with
        // the same palette is still ticked, and a null selectedTemplate ticks none.
        val label = if (template == selectedTemplate) "✓ $name" else name
        OnboardingButton(label) { onSelectTemplate(template) }
    }
    OnboardingButton(stringResource(R.string.onboarding_create_resume), onCreateResume)
    OnboardingButton(stringResource(R.string.onboarding_back)) { activity.tryStartActivity(previousScreenActivity) }
}
