package unnamed

/**
 * What the AI rewrite screen shows: the text sent, the title and subtitle (the result once it has
 * come), the response's id, and the error and loading flags. errorMessage and isApplied are part
 * of the recovered state but nothing in it sets them.
 */
data class UiState(
    val text: String,
    val title: String,
    val subTitle: String,
    val responseId: String?,
    val hasError: Boolean,
    val errorMessage: String?,
    val isLoading: Boolean,
    val isApplied: Boolean,
)
