/*
 * Keeps the chosen language as snapshot state, English until updateSelectedLanguage runs. saveData
 * passes the current choice to the store and can be called any number of times.
 */
package languagescreen

import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ViewModel
import unnamed.Language
import unnamed.ProfileSettingsSink

/** The onboarding language step: the CV language chosen so far, stored as the CV language by saveData. */
class LanguageViewModel(private val store: ProfileSettingsSink) : ViewModel() {
    private val state = SnapshotStateKt.mutableStateOf(LanguageUiState(Language.English))

    val uiState: LanguageUiState
        get() = state.value

    fun updateSelectedLanguage(language: Language) {
        // A new LanguageUiState each time, so readers of uiState see the change.
        state.value = LanguageUiState(language)
    }

    fun saveData() {
        store.setCvLanguage(uiState.selectedLanguage)
    }
}

data class LanguageUiState(val selectedLanguage: Language)
