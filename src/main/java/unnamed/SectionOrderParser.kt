package unnamed

/**
 * Reads the CV's section order as the stores write it: the sections joined by commas.
 */
object SectionOrderParser {
    /** An order never saved (null) or saved empty reads as no order. */
    @JvmStatic
    fun parseOrder(value: String?): List<String> = value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}
