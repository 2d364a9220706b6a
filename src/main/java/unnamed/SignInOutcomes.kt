/*
 * Declares the values a pending sign-in can resolve to. The three singletons stand for states that
 * carry no data, and the data classes for states that carry a snapshot or a message. CvRecord
 * describes the CV an account already has, by resume id and stored fields.
 */
package unnamed

/**
 * What CvSaveCoordinator.resolveSignIn answers for one pending sign-in: still pending, completed,
 * aborted (the account no longer matches the transfer), a choice to make between the local CV and
 * the account's, or an error with its message.
 */
object SignInPending

object SignInCompleted

object SignInAborted

/** The CV choice is still open: the account CV's snapshot, and whether the account has a CV. */
data class SignInChoiceResult(val accountSnapshot: Any?, val hasAccountCv: Boolean)

/** A sign-in that can't go on, with the message shown for it. */
data class SignInErrors(val message: String) {
    /**
     * fail gives Java callers a static factory that builds the same value as the constructor.
     */
    companion object {
        @JvmStatic
        fun fail(message: String): SignInErrors = SignInErrors(message)
    }
}

/** The CV an account already holds: its resume id and its stored fields. */
data class CvRecord(val id: String, val snapshot: Map<String, Any?>)
