/*
 * Each keystroke goes to updateEmail, and the field shows viewModel.email as it comes back.
 * saveData is called before finish, so the save call has returned before the screen closes.
 */
package mivirio.cvbuilder.ui.newonboard.email

import androidx.compose.ui.res.stringResource
import emailinput.EmailInputViewModel
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.OnboardingTextField

/** The email step: an email field; continue saves the email and closes the screen. */
fun EmailInputContent(viewModel: EmailInputViewModel, finish: () -> Unit) {
    OnboardingText(stringResource(R.string.email_input_title))
    OnboardingTextField(viewModel.email, viewModel::updateEmail, stringResource(R.string.email_input_hint))
    OnboardingButton(stringResource(R.string.onboarding_continue)) {
        viewModel.saveData()
        finish()
    }
}
