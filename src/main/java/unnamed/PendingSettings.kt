package unnamed

/**
 * The job-search values being edited and the account they were typed for.
 */
data class PendingSettings(
    @JvmField val accountId: String?,
    @JvmField val info: AddressDetails,
)
