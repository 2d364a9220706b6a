/*
 * Holds the settings screen's state. It starts from the preferences read at construction, and each
 * update method builds new settings and passes them to edit, which compares them with the last
 * saved state to set isDirty. Saving writes through controller.applyThemeChoice on the IO
 * dispatcher, then makes the chosen values the new saved baseline.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices

/** CV layout settings: edits stay on screen until saved through the CV controller (prefs and the user's document). */
class CvSettingsViewModel(private val controller: CvMenuController = AppServices.fetchRequest) : ViewModel() {
    /**
     * The baseline that isDirty compares against. It is replaced after each save completes.
     */
    private var saved: CvSettingsState = load()
    private val state = MutableStateFlow(saved)

    @JvmField
    val uiState: StateFlow<CvSettingsState> = state.asStateFlow()

    private fun load(): CvSettingsState {
        val reader = controller.repositories.getPreferences()
        // Font settings are normalized on load, so the baseline and later edits go through the
        // same normalized() before they are compared.
        return CvSettingsState(reader.getNameFontSettings().normalized(), reader.getCvPageSize())
    }

    /**
     * isDirty compares the normalized edit with saved.settings, so changing a size and then
     * changing it back clears the flag again. Every edit also resets savedEvent to null, which
     * keeps closeWhenSaved from reacting to an earlier save.
     */
    private fun edit(settings: FontSizeSettings, pageSize: PageSize) {
        state.update {
            it.copy(
                settings = settings,
                pageSize = pageSize,
                isDirty = settings.normalized() != saved.settings || pageSize != saved.pageSize,
                savedEvent = null,
            )
        }
    }

    fun updateNameFontSize(size: Float) = state.value.let { edit(it.settings.copy(nameFontSize = size), it.pageSize) }

    fun updateTitleFontSize(size: Float) = state.value.let { edit(it.settings.copy(titleFontSize = size), it.pageSize) }

    fun updateNormalFontSize(size: Float) = state.value.let { edit(it.settings.copy(normalFontSize = size), it.pageSize) }

    fun updateMargin(size: Float) = state.value.let { edit(it.settings.copy(marginSize = size), it.pageSize) }

    fun updateCvPageSize(pageSize: PageSize) = edit(state.value.settings, pageSize)

    /** Back to the default sizes and margin; the page size stays. Still to be saved. */
    fun onTapResetCvSettings() = edit(FontSizeSettings(), state.value.pageSize)

    fun onTapSaveChosenCvSettings() {
        // The settings are taken as a snapshot here; that snapshot is what gets written and
        // becomes the new baseline.
        val chosen = state.value
        // A second tap while a save is running is ignored.
        if (chosen.isSaving) return
        state.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            withContext(Dispatchers.IO) { controller.applyThemeChoice(chosen.settings, chosen.pageSize) }
            saved = chosen.copy(settings = chosen.settings.normalized(), isDirty = false, isSaving = false)
            // The whole state becomes the new baseline with savedEvent set to true, which
            // closeWhenSaved reacts to by closing the screen.
            state.value = saved.copy(savedEvent = true)
        }
    }
}
