/*
 * An immutable snapshot that CvSettingsViewModel publishes and the screen parts read. Edits
 * produce copies, and savedEvent is set to true after a save and cleared by the next edit.
 */
package unnamed

/**
 * The CV settings screen's state: the chosen font sizes, margin and page size, whether they differ
 * from the saved ones, and savedEvent once a save has finished (the screen then closes).
 */
data class CvSettingsState(
    @JvmField val settings: FontSizeSettings = FontSizeSettings(),
    @JvmField val pageSize: PageSize = PageSize.A4,
    @JvmField val isDirty: Boolean = false,
    @JvmField val isSaving: Boolean = false,
    @JvmField val savedEvent: Boolean? = null,
) {
    companion object {
        const val STABLE = 0
    }
}
