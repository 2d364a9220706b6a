package unnamed

/** The app settings screen's state: dark mode on or off, and the app's version. */
data class SettingsUiState(
    @JvmField val isDarkMode: Boolean = false,
    @JvmField val versionName: String = "",
)
