package unnamed

/**
 * The post-purchase screen's state: whether the user has used the resume library, whether they are
 * a member, the warnings banner from the last CV scan (null for none) and a message to show once.
 */
data class PostPurchaseUiState(
    val hasUsedLibrary: Boolean,
    val isMember: Boolean,
    val banner: String?,
    val message: String?,
)
