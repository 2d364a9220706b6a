package unnamed

/** Whose document a cached snapshot belongs to, and the cache version it was asked for under. */
data class CacheKey(val userId: String, val version: Long)
