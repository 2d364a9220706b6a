package unnamed

/**
 * The pending local sign-in that CvSaveCoordinator drives: a local CV waiting to be bound to an
 * account, given a destination and a CV choice, uploaded and acknowledged.
 */
data class PendingSignIn(
    val id: String,
    val accountId: String?,
    val source: SignInSource,
    val destinationCvId: String?,
    val choice: CvChoice?,
    val acknowledged: Boolean,
    val uploaded: Boolean?,
    val localCvUri: String?,
    val returningToLocal: Boolean,
    val previousAccountId: String?,
    val userInitiated: Boolean,
)
