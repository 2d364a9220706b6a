package unnamed

/**
 * The user whose data is cached, and whether the cache knows them to have paid: true when paid,
 * false when a server-confirmed snapshot says not, null when unknown.
 */
data class CacheState(val userId: String?, val remoteCache: Boolean?)
