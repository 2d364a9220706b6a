/*
 * Runs one of several unrelated suspend actions, picked by arity. Case 0 sets a boolean state to
 * true after 30 seconds. Case 1 reloads job search criteria into a view model. Case 2 collects
 * while an activity is started. Case 3 copies a text field's selection to the clipboard. The
 * secondary constructors fix arity for the first two cases. p0 must have the type that its arity
 * case casts to, or the cast throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import mivirio.cvbuilder.MainActivity

class CriteriaRefreshTask(
    private val p0: Any,
    private val p1: Boolean,
    private val arity: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: JobSearchViewModel) : this(viewModel, false, 1)

    constructor(enabled: Boolean, state: MutableState<Boolean>) : this(state, enabled, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (arity) {
            0 -> {
                if (p1) {
                    // delay is cancellable, so if the scope is cancelled within 30 seconds the
                    // state is never set.
                    delay(30_000L)
                    (p0 as MutableState<Boolean>).value = true
                }
            }
            1 -> {
                val vm = p0 as JobSearchViewModel
                vm.uiState.update { it.copy(isLoading = true) }
                try {
                    val autoSearch = vm.isAutoSearchEnabled()
                    val config = vm.loadCriteriaConfig()
                    // The merged criteria and the criteriaLoaded flag are written together under
                    // vm.lock.
                    synchronized(vm.lock) {
                        val defaults = config.defaults
                        val overrides = vm.settings.criteriaOverrides()
                        // Stored overrides win over the loaded defaults; a radius must be positive
                        val keyword = overrides.keyword ?: defaults.keyword
                        val location = overrides.location ?: defaults.location
                        // A stored radius of 0 or less falls back to the default; an override of
                        // 25 becomes "25".
                        val radius = overrides.radius?.takeIf { it > 0 } ?: defaults.radius
                        val filter = overrides.filter ?: defaults.filter
                        val criteria = SearchCriteria(keyword, location, radius.toString(), filter)
                        vm.uiState.update { JobSearchViewModel.withCriteria(it, criteria, vm.selectionFor(it)) }
                        vm.criteria = criteria
                        vm.criteriaLoaded = true
                    }
                    vm.onCriteriaChanged()
                    // autoSearchDone is set only after runAutoSearch returns, so a throwing search
                    // leaves it false and a later refresh can try again. A null config value falls
                    // back to fetchAutoSearchFlag.
                    if (!vm.autoSearchDone && autoSearch) {
                        val enabled = config.autoSearch ?: vm.fetchAutoSearchFlag()
                        if (enabled) {
                            vm.runAutoSearch()
                            vm.autoSearchDone = true
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a cancelled coroutine is not reported as a
                    // load failure.
                    throw e
                } catch (e: Throwable) {
                    ErrorReporter.report("JobSearchViewModel.refreshCriteria", "load_failed", e)
                    // Keeps the current options if criteria loaded earlier, otherwise shows
                    // EmptyOptions, and always clears the loading flag.
                    vm.uiState.update {
                        it.copy(
                            options = if (vm.criteriaLoaded) it.options else EmptyOptions,
                            isLoading = false
                        )
                    }
                }
            }
            2 -> {
                val activity = p0 as MainActivity
                // Suspends until the lifecycle is destroyed. The collector restarts each time the
                // activity enters STARTED and is cancelled when it stops.
                activity.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    StartedCollector(0, null, activity, StartedStateHolder(), p1)
                )
            }
            3 -> {
                val manager = p0 as TextFieldSelectionManager
                var selectedText: AnnotatedString? = null
                // A collapsed selection leaves selectedText null, so nothing is copied or changed.
                if (!manager.value.selection.collapsed) {
                    selectedText = manager.value.getSelectedText()
                    if (p1) {
                        // Collapse the selection to its end after copying
                        val end = manager.value.selection.max
                        val newValue = manager.createTextFieldValue(manager.value.annotatedString, TextRange(end, end))
                        manager.onValueChange(newValue)
                        // Hides the selection handles after the collapse.
                        manager.handleState = HandleState.None
                    }
                }
                if (selectedText != null) {
                    // If no clipboard is set, the copy is skipped.
                    manager.clipboard?.setClipEntry(selectedText.toClipEntry())
                }
            }
            else -> ads_mobile_sdk.q12.a(p0 as ads_mobile_sdk.q12, p1)
        }
    }
}
