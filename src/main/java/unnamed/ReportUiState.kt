package unnamed

/** The resume scan report: its markdown, whether it is still being built, and whether building it failed. */
data class ReportUiState(val report: String, val isLoading: Boolean, val hasError: Boolean)
