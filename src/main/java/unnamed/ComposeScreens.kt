/*
 * Draws the job-search screen from JobSearchViewModel's state flow and keeps every input in that
 * flow. Each edit and country tap replaces the state with a copy through _state.update, which
 * recomposes the screen. Search hands off to saveCriteria to persist the criteria. The alert
 * button hands off to registerAlerts, which refuses a second run and launches the sign-up in
 * viewModelScope.
 */
@file:JvmName("ComposeScreens")

package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mivirio.cvbuilder.R

/**
 * JobSearchFragment's screen (ComposeLambdaDispatcher case 18): the job title, city, radius and country
 * the search runs with, Search, which saves them and runs the search with them, the jobs found (title, company,
 * place; each opens its advert),
 * and, where the view model offers it (canRegisterAlerts), the job-alert sign-up with the CV's e-mail:
 * it runs ContactInfoCoroutine, shows the loading text while it runs, and then checks the offer again.
 */
fun jobSearch(viewModel: JobSearchViewModel, composer: Composer, changed: Int) {
    // Opens a restart group under a fixed key. The function has no early return, so
    // endRestartGroup at the bottom is always reached to close it.
    val c = composer.startRestartGroup(692598799)
    // Collecting here subscribes this composition to viewModel.state, so each _state.update below
    // triggers a recomposition. The cast assumes the flow holds a JobSearchUiState.
    val state = SnapshotStateKt.collectAsState(viewModel.state, null, c, 0, 1).value as JobSearchUiState
    // update reapplies the copy until it lands on the latest value, so typing in one field never
    // drops a concurrent change to another.
    field(state.jobTitle, StringResources_androidKt.stringResource(R.string.career_job_title, c, 0), c) { title ->
        viewModel._state.update { it.copy(jobTitle = title) }
    }
    field(state.city, StringResources_androidKt.stringResource(R.string.job_search_city, c, 0), c) { city ->
        viewModel._state.update { it.copy(city = city) }
    }
    field(state.radius, StringResources_androidKt.stringResource(R.string.job_search_radius, c, 0), c) { radius ->
        viewModel._state.update { it.copy(radius = radius) }
    }
    // The countries the search covers, by code; the chosen one is marked, a tap picks another.
    text(StringResources_androidKt.stringResource(R.string.job_search_country, c, 0), c)
    // Sorted by enum name on each composition, so entries named B and A show as A, B. A null
    // state.country marks none.
    for (country in JobCountry.entries.sortedBy { it.name }) {
        ButtonKt.Button({ viewModel._state.update { it.copy(country = country) } }, Modifier.Companion, true, null, null, null, null, null,
            { _: Any?, inner: Composer, _: Int ->
                text((if (country == state.country) "✓ " else "") + country.name, inner)
            }, c, 48, 0)
    }
    val label = StringResources_androidKt.stringResource(R.string.menu_job_search, c, 0)
    // saveCriteria reads viewModel.state.value at the tap, and only then is commitCriteria(false)
    // called. Swapping the two would start the search before the criteria are saved.
    ButtonKt.Button({ saveCriteria(viewModel); viewModel.commitCriteria(false) }, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, c, 48, 0)
    val results = state.results
    if (results is SearchResult) {
        val context = c.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
        for (item in results.jobs) {
            // A job opens its advert in the browser and is marked as viewed.
            val open = OpenJobUrlAction(context, item.job, { id -> viewModel.repositories.recordViewedJob(id); Unit }, 1)
            // listOfNotNull drops missing parts, so title 'Dev' with no company and location
            // 'Paris' shows as 'Dev · Paris'.
            ButtonKt.Button(open, Modifier.Companion, true, null, null, null, null, null,
                { _: Any?, inner: Composer, _: Int ->
                    text(listOfNotNull(item.job.title, item.job.companyName, item.job.location).joinToString(" · "), inner)
                }, c, 48, 0)
        }
    }
    if (state.canRegisterAlerts) {
        val alerts = StringResources_androidKt.stringResource(R.string.job_search_alerts_register, c, 0)
        // Disabled while isLoading. registerAlerts checks the same flag, so neither a tap nor a
        // direct call starts a second sign-up.
        ButtonKt.Button({ registerAlerts(viewModel) }, Modifier.Companion, !state.isLoading, null, null, null, null, null,
            { _: Any?, inner: Composer, _: Int ->
                TextKt.Text(alerts, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
            }, c, 48, 0)
        if (state.isLoading) text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
    }
    // endRestartGroup gives null when nothing read here can change. Otherwise the scope calls
    // jobSearch again with the lowest bit of changed set.
    c.endRestartGroup()?.updateScope { next, _ -> jobSearch(viewModel, next as Composer, changed or 1) }
}

// Search saves its criteria (key_job_search_*, or the user's document) and drops the draft, so the
// screen starts from them next time.
private fun saveCriteria(viewModel: JobSearchViewModel) {
    val state = viewModel.state.value
    val writer = viewModel.repositories.repository.getPreferenceWriter()
    writer.setJobSearchTitle(state.jobTitle)
    writer.setJobSearchCity(state.city)
    // A radius that is no positive number is saved as the default the search runs with (commitCriteria).
    writer.setJobSearchRadius(JobSearchViewModel.parsePositiveInt(state.radius) ?: viewModel.limit)
    state.country?.let { writer.setJobSearchCountry(it) }
    viewModel.repositories.pendingState.value = PendingSettings(viewModel.repositories.repository.getAccountId(), AddressDetails(null, null, null, null))
}

// Ignored while a registration runs, so no second one starts.
private fun registerAlerts(viewModel: JobSearchViewModel) {
    if (viewModel.state.value.isLoading) return
    // Set before the launch, so a call arriving before the coroutine starts already returns at the
    // check above.
    viewModel._state.update { it.copy(isLoading = true) }
    // viewModelScope cancels this coroutine when the view model is cleared.
    // checkAlertEmailRegistration runs only after ContactInfoCoroutine returns without throwing.
    viewModel.viewModelScope.launch {
        ContactInfoCoroutine(viewModel)
        viewModel.checkAlertEmailRegistration()
    }
}

private fun field(value: String, hint: String, composer: Composer, onValueChange: (String) -> Unit) {
    // The field shows only the value passed in, so onValueChange must write it back into state or
    // typed text is lost on the next composition.
    TextFieldKt.TextField(value, onValueChange, Modifier.Companion, true,
        { inner: Composer, _: Int ->
            TextKt.Text(hint, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer, 0, 0)
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}
