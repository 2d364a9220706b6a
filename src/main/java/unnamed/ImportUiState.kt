/*
 * The defaults give the first state of the step: idle, no error, ads off and nothing imported.
 * Only the three texts must be supplied.
 */
package unnamed

/** Where a resume import stands: not started (or failed), reading the file, done. */
enum class ImportStatus {
    IDLE,
    SCANNING,
    DONE,
}

/**
 * What the resume-import step shows: its texts, the error message (a string resource) after a
 * failed import, and whether a resume was imported.
 */
data class ImportUiState(
    val title: String,
    val subtitle: String,
    val skipCta: String,
    val adsEnabled: Boolean = false,
    val errorMessageRes: Int? = null,
    val status: ImportStatus = ImportStatus.IDLE,
    val importedResume: Boolean = false,
)
