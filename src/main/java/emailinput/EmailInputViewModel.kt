/*
 * Keeps the email as Compose snapshot state, so readers of email recompose on each updateEmail.
 * saveData writes it to the store only when called, and Factory builds the model with
 * AppViewModelFactory.cvStore().
 */
package emailinput

import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.AppViewModelFactory
import unnamed.ProfileSettingsSink

/** The onboarding email step: the email typed so far, saved trimmed as the CV contact email. */
class EmailInputViewModel(private val store: ProfileSettingsSink) : ViewModel() {
    private val state = SnapshotStateKt.mutableStateOf("")

    val email: String
        get() = state.value

    fun updateEmail(email: String) {
        state.value = email
    }

    fun saveData() {
        // Only the saved copy is trimmed; the state keeps any spaces the user typed.
        ProfileSettingsSink.putString(store, R.string.contact_key_email, email.trim())
    }

    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EmailInputViewModel(AppViewModelFactory.cvStore()) as T
        }
    }
}
