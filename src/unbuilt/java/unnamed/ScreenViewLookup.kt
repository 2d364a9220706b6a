/*
 * Maps a screen name to a ScreenView, ignoring case. Null, blank or unmatched names return the
 * given default.
 */
package unnamed

internal object ScreenViewLookup {
    @JvmOverloads
    fun getScreenView(
        value: String?,
        default: ScreenView = DefaultScreenView,
    ): ScreenView {
        if (value.isNullOrBlank()) return default
        return listOf<ScreenView>(DefaultScreenView, AlternateScreenView).firstOrNull { innerValue ->
            innerValue.screenName.equals(value, ignoreCase = true)
        } ?: default
    }
}
