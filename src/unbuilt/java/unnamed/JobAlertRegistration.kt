/*
 * Registers a job alert from the view model's current criteria, together with the CV contact email
 * and name read from user preferences and the language resolved from the app's language string. On
 * success it stores a preference flag. On any other outcome it reports an analytics error and
 * stops the loading state.
 */
package unnamed

import kotlinx.coroutines.flow.update
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class JobAlertRegistration(
    private val viewModel: JobSearchViewModel
) {

    suspend operator fun invoke() {
        // The criteria are read once at the start, so later changes to the state during the
        // suspend do not affect this registration.
        val criteria = viewModel.criteriaState.value

        val consultant = viewModel.userPreferences
        val cvEmail = consultant.readString(R.string.contact_key_email)
        val cvMergedName = consultant.readString(R.string.contact_key_name)
        // The stored name is one merged string, and only the value parsed from it is sent as the
        // CV name.
        val cvName = NameFormatter.parse(cvMergedName).value
        val language =
            viewModel.languageResolver.resolve(MyApplication.getAppContext().getString(R.string.app_language))
        val outcome = viewModel.jobAlertRepository.register(
            cvEmail = cvEmail,
            jobAlertEmail = criteria.email,
            jobAlertSource = criteria.source,
            jobAlertSearchCriteria = criteria.searchCriteria,
            language = language,
            cvName = cvName
        )

        // Only success sets the "alerts registered" flag. Any other outcome reports an
        // analytics error and clears loading.
        when (outcome) {
            is RegistrationSuccess -> viewModel.dependencies.settings.preferences().putBoolean(
                R.string.key_job_search_alerts_registered,
                true
            )

            else -> {
                Analytics.report(R.string.cv_assistant_error)
                viewModel.criteriaState.update { state ->
                    state.copy(isLoading = false)
                }
            }
        }
    }
}
