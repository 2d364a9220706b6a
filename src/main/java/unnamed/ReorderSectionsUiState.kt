/*
 * Value types for the reorder screen: the starting-order choice, a load-failure marker, one row of
 * the list, and the full state. The screen compares the state's sections and orderChangedAt to
 * decide when to drop local edits.
 */
package unnamed

/** Which order the reorder screen starts from: the saved one, or the app's default order. */
enum class SortMode {
    SAVED_ORDER,
    DEFAULT_ORDER,
}

/**
 * With LOAD_FAILED as the only constant, a non-null introLoadState always means loading failed.
 */
enum class SectionsLoadState {
    LOAD_FAILED,
}

/** One CV section that has content, with the heading it shows under in the CV's language. */
data class SectionOrderItem(
    val sectionType: SectionType,
    val message: String,
)

/**
 * The reorder screen's state. orderChangedAt is stamped on a reset to the default order, so the
 * screen takes the new list even when it equals the old.
 */
data class ReorderSectionsUiState(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val isRefreshing: Boolean,
    val sections: List<SectionOrderItem>,
    val hasIntro: Boolean,
    val errorMessage: String?,
    val validationError: SectionOrderItem?,
    val saveCompleted: Boolean,
    val introLoadState: SectionsLoadState? = null,
    val orderChangedAt: Long? = null,
)
