package unnamed

/**
 * The account recovery AccountRecoveryManager keeps: the invalidated user and the id of the
 * recovery request made for it.
 */
data class CacheToken(val userId: String, val requestId: String)
