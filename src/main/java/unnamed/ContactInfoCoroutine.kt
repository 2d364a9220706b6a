package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

suspend fun ContactInfoCoroutine(viewModel : CvAssistantViewModel)
{
    // This snapshot is taken before suspending, so edits to uiState during registration are not
    // sent.
    val state = viewModel.uiState.value

    val email = viewModel.dataStore.fetchString(R.string.contact_key_email)
    val fullName = viewModel.dataStore.fetchString(R.string.contact_key_name)
    val firstName = NameParser.parse(fullName).firstName
    val language = viewModel.languageMapper.fromCode(
        MyApplication.getAppContext().getString(R.string.app_language)
    )
    val jobAlerts = viewModel.jobAlerts

    val result = withContext(context = ay2.c) {
        jobAlerts.register(
            email,
            state.occupation,
            state.employmentStatus,
            state.targetJobTitle,
            language,
            firstName,
        )
    }

    when (result) {
        is AlreadyRegistered, is RegistrationSucceeded -> {
            viewModel.storage.settings.preferences().run {
                putBooleanPref(R.string.key_job_search_alerts_registered, true)
            }

        }
        else -> {
            Toaster.show(R.string.cv_assistant_error)
            viewModel.uiState.update { lastState ->
                lastState.copy(
                    isCvCompleted = false,
                )
            }
        }
    }
}
