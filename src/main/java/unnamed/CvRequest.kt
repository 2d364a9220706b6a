package unnamed

/** A read of the user document, made against one cache key and data generation. */
data class CvRequest(val key: CacheKey, val generation: Long)
