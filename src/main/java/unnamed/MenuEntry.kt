package unnamed

/**
 * The AI examples generated for one section slot and the context they were generated from.
 */
data class MenuEntry(
    val value: String?,
    val extra: String?,
)
