/*
 * Holds the language list and a selected-language flow seeded from the controller's saved layout
 * index; a choice updates the flow first, then saves through the controller.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mivirio.cvbuilder.AppServices

/** The CV language screen's model (its state type as the screen names it): the languages and the chosen one. */
class ChooseLanguageViewModel(private val controller: CvMenuController = AppServices.fetchRequest) : ViewModel() {
    val languages: List<Language> = Language.entries

    /**
     * The start value is read once, when the model is built; after that the flow changes only
     * through onLanguageSelected.
     */
    private val selected = MutableStateFlow(Language.Companion.fromOrdinalOrEnglish(controller.getSavedLayoutIndex()))

    @JvmField
    val selectedLanguage: StateFlow<Language> = selected.asStateFlow()

    /** Saves the CV language (prefs and the user's document) through the CV controller. */
    fun onLanguageSelected(language: Language) {
        selected.value = language
        controller.applyLayoutChoice(language)
    }
}
