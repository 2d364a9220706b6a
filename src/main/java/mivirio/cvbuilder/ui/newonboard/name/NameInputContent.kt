/*
 * Each keystroke goes to updateName, and the field shows viewModel.name as it comes back. saveData
 * is called before finish, so the save call has returned before the screen closes.
 */
package mivirio.cvbuilder.ui.newonboard.name

import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.OnboardingTextField
import nameinput.NameInputViewModel

/** The name step: a name field; continue saves the name and closes the screen. */
fun NameInputContent(viewModel: NameInputViewModel, finish: () -> Unit) {
    OnboardingText(stringResource(R.string.name_input_title))
    OnboardingTextField(viewModel.name, viewModel::updateName, stringResource(R.string.name_input_hint))
    OnboardingButton(stringResource(R.string.onboarding_continue)) {
        viewModel.saveData()
        finish()
    }
}
