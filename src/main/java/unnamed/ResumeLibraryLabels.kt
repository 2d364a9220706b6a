/*
 * Picks the drawer header's resume label from the listed entries.
 */
package unnamed

/** The resume switcher's label in the drawer header. */
object ResumeLibraryLabels {
    /**
     * The active resume's name; with no resumes listed (signed out or not loaded yet) the first
     * resume's label, and with none active the entry at [activeIndex], else the create entry.
     */
    @JvmStatic
    fun headerText(activeIndex: Int, firstResume: String, createEntry: String, resumes: List<*>): String {
        if (resumes.isEmpty()) return firstResume
        // Items that are not LibraryEntry are ignored; if none are, the result is createEntry.
        val entries = resumes.filterIsInstance<LibraryEntry>()
        // activeIndex counts within the filtered entries, and an index outside them, negative
        // included, finds nothing instead of throwing.
        val active = entries.firstOrNull { it.isActive } ?: entries.getOrNull(activeIndex)
        return active?.displayName ?: createEntry
    }
}
