/*
 * Nine strings that default to empty, so a default instance counts as empty extra info.
 */
package unnamed

/**
 * The contact fields beyond the basic ones: LinkedIn and four custom title/value pairs.
 */
data class ContactDetails(
    val linkedIn: String = "",
    val customTitle1: String = "",
    val customTitle2: String = "",
    val customTitle3: String = "",
    val customTitle4: String = "",
    val customValue1: String = "",
    val customValue2: String = "",
    val customValue3: String = "",
    val customValue4: String = "",
) {
    /**
     * Blank rather than empty is tested, so whitespace-only values count as missing and a LinkedIn
     * of '  ' alone still yields true.
     */
    fun isEmptyExtraInfo(): Boolean =
        listOf(linkedIn, customTitle1, customTitle2, customTitle3, customTitle4, customValue1, customValue2, customValue3, customValue4)
            .all { it.isBlank() }
}
