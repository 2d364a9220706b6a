/*
 * Turns CV text into warning messages: each check returns the formatted strings for what it flags,
 * nothing when all is well, with message texts and the app language read through the application
 * context on every call.
 */
package unnamed

import mivirio.cvbuilder.LineCounter
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * The resume scan's text rules (ResumeScanner.rules): lengths measured as the CV lays the text out
 * (LineCounter), bullets one a line, messages from the app's strings.
 */
class ResumeRules {
    val context = MyApplication.companion.getAppContext()

    fun lookupRule(resId: Int): String = context.getString(resId)

    /** A list of bullets: more than maxItems, and each bullet over maxLines lines, is flagged. */
    fun matchItems(text: String, section: String, maxLines: Int, maxItems: Int): List<String>? {
        // Blank lines are dropped first, so "a\n\nb" is two bullets and the bullet numbers below
        // skip the blank line.
        val items = text.lines().filter { it.isNotBlank() }
        val messages = ArrayList<String>()
        // With maxItems 3 and five bullets one message is added, and each bullet is still checked
        // for length.
        if (items.size > maxItems) {
            messages += String.format(lookupRule(R.string.resume_scan_too_many_bullets), section, maxItems)
        }
        // Bullet numbers start at 1; if nothing is flagged the list comes back empty.
        items.forEachIndexed { i, item -> matchLine(item, maxLines, section, true, i + 1)?.let { messages += it } }
        return messages
    }

    /** The text (or bullet number of the section) that takes more than maxLines lines on the CV. */
    fun matchLine(text: String, maxLines: Int, section: String, isBullet: Boolean, number: Int?): String? {
        // A LineCounter is built on each call; text of exactly maxLines lines is not flagged.
        if (LineCounter(context).countLines(text) <= maxLines) return null
        val what = if (isBullet) String.format(lookupRule(R.string.resume_scan_bullet_of), number, section) else section
        return String.format(lookupRule(R.string.resume_scan_too_long), what, maxLines)
    }

    /** Lines (after their bullet mark) that start with the word "I" rather than an action word (in English). */
    fun lintText(text: String): List<String> = text.lines().mapIndexedNotNull { i, line ->
        if (lookupRule(R.string.app_language) == lookupRule(R.string.language_english) && line.trim().trimStart('-', '*', '•', ' ').split(' ').first() == "I") {
            String.format(lookupRule(R.string.resume_scan_starts_with_i), i + 1)
        } else null
    }

    /** A name or title: headings need no full stop. */
    fun checkValue(value: String): List<String> =
        if (value.trim().endsWith('.')) listOf(String.format(lookupRule(R.string.resume_scan_heading_full_stop), value.trim())) else emptyList()

    companion object {
        /** Qualifications written with their own capitals. */
        val knownQualifications = listOf("MSc", "PhD", "MEng", "BSc", "BEng", "MBA", "GCSE", "HND")

        val misspelledDomains = setOf("gmial.com", "gmal.com", "gamil.com", "gmai.com", "gnail.com", "hotmial.com",
            "hotmal.com", "hotmai.com", "yahooo.com", "yaho.com", "outlok.com", "iclod.com")

        // Matching is exact and case-sensitive, so "Gmial.com" is not caught.
        fun isMisspelledDomain(domain: String): Boolean = domain in misspelledDomains
    }
}
