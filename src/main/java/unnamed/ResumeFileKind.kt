/*
 * Sealed: a when over BlankResume and CopiedResume needs no else branch.
 */
package unnamed

/** How a new resume starts: blank, or as a copy of another resume of the library. */
sealed class ResumeFileKind

object BlankResume : ResumeFileKind()

data class CopiedResume(val sourceResumeId: String) : ResumeFileKind()
