/*
 * Gives true when any listed resume has an id other than "default"; an empty library gives false.
 */
package unnamed

/** Whether the account keeps resumes beyond the default one in its resume library. */
class ExtraResumesChecker(private val library: ResumeLibraryRepository) {
    suspend fun hasExtraResumes(): Boolean? = library.listResumes().any { it.id != "default" }
}
