/*
 * A single-method interface that supplies the CV content language as a plain Int.
 */
package unnamed

/** Gives the ordinal of the language the CV is written in. */
interface CvLanguageProvider {
    fun currentContentLanguage(): Int
}
