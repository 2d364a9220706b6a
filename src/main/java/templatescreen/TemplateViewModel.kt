/*
 * Holds the selected template as snapshot state inside a TemplateUiState, replacing it whole on
 * each selection, and writes it to the store only when saveData runs.
 */
package templatescreen

import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ViewModel
import mivirio.cvbuilder.ui.newonboard.template.ResTemplate
import unnamed.ProfileSettingsSink

/** The onboarding template step: the template chosen so far, stored as the CV template (first colour) by saveData. */
class TemplateViewModel(private val store: ProfileSettingsSink) : ViewModel() {
    private val state = SnapshotStateKt.mutableStateOf(TemplateUiState(null))

    val uiState: TemplateUiState
        get() = state.value

    val selectedTemplate: ResTemplate?
        get() = uiState.selectedTemplate

    fun updateTemplateSelection(template: ResTemplate) {
        state.value = TemplateUiState(template)
    }

    /** With no template chosen the stored one stays. */
    fun saveData() {
        // Only the chosen template's palette reaches the store. Selecting again before saving just
        // replaces the state, so only the last choice is written.
        selectedTemplate?.let { store.setCvTemplate(it.palette, 0) }
    }
}

data class TemplateUiState(val selectedTemplate: ResTemplate?)
