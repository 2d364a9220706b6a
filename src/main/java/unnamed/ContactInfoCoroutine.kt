/*
 * Registers the user for job alerts from the CV's contact details. It reads the email and full
 * name from CV sections and takes the first name from the full name. It picks the language from
 * the app's language resource. The registration job runs on the IO dispatcher. A new or duplicate
 * registration stores the alerts-registered preference; any other result shows an error toast and
 * clears the loading flag.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

suspend fun ContactInfoCoroutine(viewModel : JobSearchViewModel)
{
    // This snapshot is taken before suspending, so edits to the state during registration are not
    // sent.
    val state = viewModel.state.value

    val email = viewModel.cvMenuController.loadSectionRecord(R.string.contact_key_email)
    val fullName = viewModel.cvMenuController.loadSectionRecord(R.string.contact_key_name)
    // Takes the text before the first space after trimming: "  Ana Maria " gives "Ana", and a
    // single word is kept whole.
    val firstName = fullName.trim().substringBefore(' ')
    val languageCode = MyApplication.companion.getAppContext().getString(R.string.app_language)
    // Falls back to English when either lookup yields null, so an unsupported language code still
    // registers.
    val language = Language.Companion.fromCvLanguageOrNull(AppLanguage.fromLocalLanguageOrNull(languageCode)) ?: Language.English
    val jobAlerts = AppServices.getTalentCoregRepository()

    // Only the blocking job moves to the IO dispatcher; the code that handles the result resumes
    // on the caller's context.
    val result = withContext(context = Dispatchers.IO) {
        TalentCoregRegistrationJob(
            email,
            state.jobTitle,
            state.city,
            state.country,
            jobAlerts,
            language,
            firstName,
        ).run()
    }

    when (result) {
        is TalentCoregDuplicate, is TalentCoregRegistered -> {
            viewModel.repositories.repository.getPreferenceWriter().run {
                putBooleanPref(R.string.key_job_search_alerts_registered, true)
            }

        }
        else -> {
            // Only failure paths reset isLoading here.
            Toasts.show(R.string.cv_assistant_error)
            viewModel._state.update { lastState ->
                lastState.copy(
                    isLoading = false,
                )
            }
        }
    }
}
