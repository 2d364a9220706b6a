package unnamed

/**
 * The job search cache key: title and city lowercased, the country, the CV language's code and the
 * radius (null for none). Equal searches share one cache entry and one request in flight.
 */
data class SearchKey(
    val title: String,
    val city: String,
    val country: String,
    val languageCode: String,
    val radius: Int?,
)
