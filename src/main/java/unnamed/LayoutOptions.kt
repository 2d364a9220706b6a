package unnamed

/**
 * Which contact fields a hosted CV shows.
 */
data class LayoutOptions(
    val showEmail: Boolean,
    val showMobile: Boolean,
    val showAddress: Boolean,
)
