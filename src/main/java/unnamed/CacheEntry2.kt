package unnamed

/**
 * The pro access cached for one customer: whether it holds, when it expires (null: never), whether
 * its purchases still need a sync, and which owner and customer verified it.
 */
data class CacheEntry2(
    @JvmField val hasProAccess: Boolean,
    @JvmField val expiresAtMillis: Long? = null,
    @JvmField val needsPurchaseSync: Boolean = false,
    @JvmField val verificationOwner: String? = null,
    @JvmField val verifiedCustomerId: String? = null,
)
