/*
 * Keeps the onboarding name as Compose snapshot state, so the screen recomposes on each keystroke,
 * and writes it to the store only when saveData is called. The Factory builds the view model on
 * the store that AppViewModelFactory.cvStore returns.
 */
package nameinput

import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mivirio.cvbuilder.ui.newonboard.AppViewModelFactory
import unnamed.ProfileSettingsSink

/** The onboarding name step: the name typed so far, saved trimmed as the CV contact name. */
class NameInputViewModel(private val store: ProfileSettingsSink) : ViewModel() {
    private val state = SnapshotStateKt.mutableStateOf("")

    val name: String
        get() = state.value

    fun updateName(name: String) {
        state.value = name
    }

    fun saveData() {
        // Only the saved copy is trimmed: "  Ann " stays on screen as typed and is saved as "Ann".
        store.saveContactName(name.trim(), null)
    }

    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NameInputViewModel(AppViewModelFactory.cvStore()) as T
        }
    }
}
