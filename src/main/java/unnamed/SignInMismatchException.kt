package unnamed

/** The stored local sign-in transfer does not match the request, stage or hashes. */
class SignInMismatchException : IllegalStateException("Local sign-in transfer does not match")
