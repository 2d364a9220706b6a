package unnamed

/** The hosted-CV control panel: the three contact switches and the busy flag the results clear. */
data class ControlUiState(
    val isPublished: Boolean,
    val isSaving: Boolean,
    val isUpdating: Boolean,
    val hasError: Boolean,
)
