/*
 * Stateless checks the resume scan applies to single pieces of CV text.
 */
package unnamed

/** The resume scan's checks on one bullet or paragraph (ResumeScanner). */
object BulletValidator {

    /** A bullet that shows a result: it holds a number. */
    fun isValidBullet(bullet: String): Boolean = bullet.any { it.isDigit() }

    /** Text that doesn't end as a sentence does in the CV's language (Thai writes no full stop). */
    fun isMissingPeriod(text: String, language: AppLanguage): Boolean {
        val end = text.trimEnd()
        // Trailing whitespace is ignored and empty text passes; a Latin or an ideographic full
        // stop ends a sentence, so "Led team.  " passes.
        if (end.isEmpty() || language == AppLanguage.THAI) return false
        return !end.endsWith('.') && !end.endsWith('。')
    }
}
