package unnamed

/**
 * One pending account-creation record as SignInStateStore reads it from its preferences. The
 * credential handoff binds the record whose result is awaited (a direct request).
 */
data class SignInState(
    @JvmField val userId: String,
    @JvmField val requestId: String,
    @JvmField val awaitingSignInResult: Boolean,
    @JvmField val createdForSignIn: Boolean,
)
