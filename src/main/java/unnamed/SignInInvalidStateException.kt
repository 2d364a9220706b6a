package unnamed

/** The account or resume document a local sign-in transfer needs is missing. */
class SignInInvalidStateException : IllegalStateException("Local sign-in documents are missing")
