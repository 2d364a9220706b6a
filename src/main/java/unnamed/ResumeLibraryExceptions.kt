package unnamed

/** The resume library needs a signed-in user. */
object NotSignedInException : IllegalStateException("Resume library needs a signed-in user")

/** The library already holds the most resumes it may (the default one and nine more). */
object ResumeLimitReachedException : IllegalStateException("Resume library is full")

/** No resume has the id asked for. */
object ResumeNotFoundException : IllegalStateException("Resume not found")

/** The default resume is the account document itself and cannot be deleted. */
object CannotDeleteDefaultException : IllegalStateException("The default resume cannot be deleted")

/** A resume name that is blank once trimmed (TaggedHolder.validateName). */
object EmptyNameException : ResumeError("Resume name is empty")

/** A resume name longer than 60 characters once trimmed (TaggedHolder.validateName). */
object NameTooLongException : ResumeError("Resume name is too long")
