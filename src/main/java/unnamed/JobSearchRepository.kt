/*
 * Turns job-search criteria into a call to a Firebase callable function and maps its answer to a
 * TalentFeedResult. search adds the app language and error reporting around fetchRecommendedJobs.
 * fetchRecommendedJobs checks the input, then looks in a map of results with timestamps guarded by
 * lock. On a miss it joins, or creates, a lazily started Deferred kept in a map guarded by
 * cacheLock. requestFeed makes the call, parses the jobs and stores the result. Both maps and both
 * locks are shared by every caller of one instance.
 */
package unnamed

import android.text.SpannedString
import android.webkit.WebSettings
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * The Talent job feed: the jobs for a title, city, country, language and radius. Equal searches
 * share one answer for an hour and one request in flight (the other version's TalentJobRepository,
 * whose steps NativeClickHandler's variant 0 holds).
 */
class JobSearchRepository(
    val remoteConfig: FirebaseRemoteConfig,
    private val functions: FirebaseFunctions,
    val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * Guards lruCache only. It is held just for short map reads and writes, with no suspension
     * inside.
     */
    val lock = Any()
    /**
     * Maps each search to the time its result was stored and the result itself. An entry leaves
     * only when a lookup finds it stale, or when a fresh result for the same key overwrites it.
     */
    val lruCache = HashMap<SearchKey, Pair<Long, TalentFeedResult>>()
    val cacheLock = Any()
    /**
     * Pending calls, keyed by search and forceRefresh. An entry lives from creation until its
     * Deferred completes.
     */
    val cache = HashMap<InFlightRequestKey, Deferred<TalentFeedResult>>()
    /**
     * SupervisorJob keeps one failed request from cancelling the scope or its other requests. The
     * requests run on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The language of the app's locale tag ("en", "de", ...); English for a tag the list lacks. */
    fun languageFor(localeTag: String): AppLanguage = AppLanguage.fromLocalLanguageOrNull(localeTag) ?: AppLanguage.ENGLISH

    /** The job search screen's search, in the app's language; null when the feed call failed. */
    suspend fun search(criteria: SearchCriteria, forceRefresh: Boolean): TalentFeedResult? = try {
        // The language comes from the app_language string resource, not from the criteria.
        // job_search is passed on to the timeout caller as the request tag.
        fetchRecommendedJobs(
            criteria.jobTitle,
            criteria.city,
            criteria.country,
            languageFor(MyApplication.companion.appContext.getString(R.string.app_language)),
            radiusKm = criteria.radius,
            forceRefresh = forceRefresh,
            requestTag = "job_search",
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so a cancelled caller stops here instead of being reported and
        // turned into null.
        throw e
    } catch (e: Exception) {
        // Any other exception from the call or from parsing is reported and becomes null. DISABLED
        // and INVALID_INPUT come back as results, not null.
        ErrorReporter2.recordUnexpectedWithDefaults("JobSearchRepository.search", "feed_request_failed", e, null, 24)
        null
    }

    suspend fun fetchRecommendedJobs(
        jobTitle: String,
        city: String,
        country: JobCountry?,
        language: AppLanguage,
        radiusKm: Int?,
        forceRefresh: Boolean = false,
        requestTag: String? = null,
    ): TalentFeedResult {
        // When the talent feed is switched off in remote config, this returns DISABLED before any
        // input is checked.
        if (!remoteConfig.getBoolean(MyApplication.companion.appContext.getString(R.string.REMOTE_CONFIG_KEY_TALENT_FEED_ENABLED))) {
            return TalentFeedResult.DISABLED
        }
        // Blank input returns INVALID_INPUT before any cache lookup or network call.
        if (jobTitle.isBlank() || city.isBlank() || country == null) {
            return TalentFeedResult.INVALID_INPUT
        }
        // The body sends the trimmed values in their original case; only the key lowercases them.
        val title = jobTitle.trim()
        val trimmedCity = city.trim()
        // Zero or a negative value means no radius: the key has none and no "radius" is sent.
        val radius = radiusKm?.takeIf { it > 0 }
        // Title and city are lowercased for the key only, so " Berlin" and "berlin" share one entry.
        val searchKey = SearchKey(title.lowercase(Locale.ROOT), trimmedCity.lowercase(Locale.ROOT), country.name, language.code, radius)
        // forceRefresh only skips this read. requestFeed still stores the fresh answer under the
        // same search key, so it replaces the older entry.
        if (!forceRefresh) {
            val now = clock()
            val cached = synchronized(lock) {
                // Example: an entry stored at clock 1,000,000 and read at 4,600,001 is 3,600,001
                // ms old. It is removed, and the search goes to the network. At exactly 3,600,000
                // ms it is still served.
                val entry = lruCache[searchKey]
                // cached results are reused for one hour
                if (entry != null && now - entry.first > 3_600_000L) lruCache.remove(searchKey)
                lruCache[searchKey]?.second
            }
            // A hit returns before the user agent is resolved or the body is built.
            if (cached != null) return cached
        }
        // Any Throwable here is reported and replaced, so a failure to get the user agent never
        // stops the search.
        val userAgent = try {
            WebSettings.getDefaultUserAgent(MyApplication.companion.appContext)
        } catch (e: Throwable) {
            ErrorReporter2.recordUnexpectedWithDefaults("UserAgentProvider.resolveUserAgent", "get_default_user_agent_failed", e, null, 24)
            // Falls back to the JVM's http.agent property, and to a fixed string when that
            // property is null.
            System.getProperty("http.agent") ?: "CvEngineer/18.02.06 (Android)"
        }
        val body = mutableMapOf<String, Any?>(
            "jobTitle" to title,
            "city" to trimmedCity,
            "countryCode" to country.name,
            "language" to language.code,
            "userAgent" to userAgent,
            "platform" to "android",
        )
        if (radius != null) body["radius"] = radius
        // forceRefresh is part of this key, so a forced request never joins a normal one pending
        // for the same search.
        val requestKey = InFlightRequestKey(searchKey, forceRefresh)
        // identical requests share one pending call
        val pending = synchronized(cacheLock) {
            // Starting lazily lets the Deferred be stored and its completion handler attached
            // before the request can run. It is started after the lock is released.
            cache[requestKey] ?: scope.async(start = CoroutineStart.LAZY) { requestFeed(searchKey, body, requestTag) }.also { started ->
                cache[requestKey] = started
                // The removal runs on success, failure or cancellation, so a failed call is never
                // handed to later callers. The identity check stops it from removing a different
                // Deferred that holds the key by then.
                started.invokeOnCompletion { synchronized(cacheLock) { if (cache[requestKey] === started) cache.remove(requestKey) } }
            }
        }
        // start does nothing for a Deferred that is already running or finished, so both joiners
        // and the creator can call it.
        pending.start()
        // await rethrows the call's exception to every waiter. The Deferred belongs to the
        // repository's scope, so cancelling one waiter does not cancel the shared call.
        return pending.await()
    }

    /** Asks the feed function and keeps its answer for the key. */
    private suspend fun requestFeed(searchKey: SearchKey, body: Map<String, Any?>, requestTag: String?): TalentFeedResult {
        // A null requestTag is sent as job_feed. Each call is limited to FEED_TIMEOUT_MILLIS.
        val result = TimeoutCaller.callFunctionWithTimeout(functions, FEED_FUNCTION, body, FEED_TIMEOUT_MILLIS, requestTag ?: "job_feed")
        // An answer that is not a map, or that has no jobs list, gives an empty list rather than
        // an error. An empty SearchResult is then cached like any other.
        val jobs = ((result.data as? Map<*, *>)?.get("jobs") as? List<*>).orEmpty().mapNotNull { item ->
            val job = item as? Map<*, *> ?: return@mapNotNull null
            // Items without a string id or url are skipped. The other fields fall back to empty
            // text or null.
            val id = job["id"] as? String ?: return@mapNotNull null
            val url = job["url"] as? String ?: return@mapNotNull null
            // A postedDate that is not an ISO yyyy-MM-dd date becomes null instead of dropping the
            // item.
            TalentJobFeedItem(
                TalentJob(
                    id,
                    job["title"] as? String ?: "",
                    job["companyName"] as? String,
                    job["location"] as? String,
                    job["logoUrl"] as? String,
                    (job["postedDate"] as? String)?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
                    url,
                ),
                SpannedString(job["description"] as? String ?: ""),
            )
        }
        val value = SearchResult(jobs)
        // The time is read after the call returns, so the hour counts from the answer, not from
        // the request.
        synchronized(lock) { lruCache[searchKey] = clock() to value }
        return value
    }

    private companion object {
        /** No function name for the feed is recorded in this version; named as the app's other callables. */
        const val FEED_FUNCTION = "cvEngineerTalentFeedV1"

        /**
         * 25 seconds for each feed call.
         */
        const val FEED_TIMEOUT_MILLIS = 25_000L
    }
}
