/*
 * Supplies the two onboarding view models, each built on the store that cvStore returns, and
 * refuses any other class.
 */
package mivirio.cvbuilder.ui.newonboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import languagescreen.LanguageViewModel
import mivirio.cvbuilder.AppServices
import templatescreen.TemplateViewModel
import unnamed.SharedPreferencesCvStore

/** Builds the onboarding view models on the CV store, the preferences the editor saves into. */
class AppViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        LanguageViewModel::class.java -> LanguageViewModel(cvStore())
        TemplateViewModel::class.java -> TemplateViewModel(cvStore())
        else -> throw IllegalArgumentException("Unknown view model: $modelClass")
    } as T

    companion object {
        /** The app's CV writer (AppServices), on the preferences the editor reads. */
        @JvmStatic
        fun cvStore(): SharedPreferencesCvStore = AppServices.getCrashReporter()
    }
}
