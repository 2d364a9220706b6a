package mivirio.cvbuilder.ui.newonboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import languagescreen.LanguageViewModel
import mivirio.cvbuilder.R
import templatescreen.TemplateViewModel
import unnamed.ProfileSettingsSink
import unnamed.SectionIndexProvider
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
        @JvmStatic
        fun cvStore(): SharedPreferencesCvStore {
            val context = ProfileSettingsSink.appContext()
            return SharedPreferencesCvStore(context.getSharedPreferences(context.getString(R.string.shared_pref_key), 0), SectionIndexProvider())
        }
    }
}
