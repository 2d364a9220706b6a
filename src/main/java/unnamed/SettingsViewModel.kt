/*
 * Holds the settings state in a flow read from the configuration's night bits and the package's
 * version name. The flow is read again on resume and updated in place on a switch.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mivirio.cvbuilder.MyApplication

/** App settings: the day/night choice (through DayNightSetting.setNightMode) and the version shown. */
class SettingsViewModel(private val context: Context = MyApplication.companion.getAppContext()) : ViewModel() {
    private val state = MutableStateFlow(read())

    /**
     * Must stay below state, since property initializers run in declaration order.
     */
    @JvmField
    val uiState: StateFlow<SettingsUiState> = state.asStateFlow()

    private fun read(): SettingsUiState {
        // Only UI_MODE_NIGHT_YES counts as dark; NO and UNDEFINED both read as off.
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        return SettingsUiState(night == Configuration.UI_MODE_NIGHT_YES, version)
    }

    /** The mode may have changed while the screen was away (system settings), so it is read again. */
    fun onScreenResumed() {
        state.value = read()
    }

    fun onDarkModeChanged(isDark: Boolean) {
        DayNightSetting.setNightMode(context, isDark)
        // Copies the chosen value in rather than reading the configuration again, so the button's
        // label follows the choice at once.
        state.value = state.value.copy(isDarkMode = isDark)
    }
}
