// Stand-in for pieces of RevenueCat's purchases SDK internals (subscriber attributes and their cache, the backend request helpers, the store enum and app config, request diagnostics, the delegating callbacks), under the names the app's copies call them by.
package unnamed

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import java.util.Date
import kotlin.time.Duration
import org.json.JSONObject

enum class StoreType { PLAY_STORE, AMAZON, GALAXY, TEST_STORE }

/**
 * The kind of a purchases log message and the marks that start it (none here). The constants are
 * declared in the order of the log switch's cases (LogIntentSwitchMap maps ordinal to case).
 */
enum class LogIntent(@JvmField val emojiList: List<String> = emptyList()) {
    DEBUG, GOOGLE_ERROR, GOOGLE_WARNING, INFO, PURCHASE, RC_ERROR, RC_PURCHASE_SUCCESS, RC_SUCCESS, USER, WARNING,
    AMAZON_WARNING, AMAZON_ERROR, GALAXY_WARNING, GALAXY_ERROR;
}

class StoreAppConfig(@JvmField val store: StoreType)

/** One subscriber attribute: its key, value, when it was set and whether the backend has it. */
class AttributeEntry(
    @JvmField val key: Any?,
    @JvmField val value: String?,
    @JvmField val stamp: Any?,
    @JvmField val setTime: Date,
    @JvmField val isSynced: Boolean,
) {
    constructor(key: Any?, value: String?, setTime: Date, isSynced: Boolean) : this(key, value, null, setTime, isSynced)
}

/** The subscriber attributes of each app user, kept in memory. */
class AttributesCache {
    /**
     * Kept only in memory and lost when the process ends, while the SDK's cache writes attributes
     * to the device cache on disk.
     */
    private val byUser = HashMap<String, Map<Any?, Any?>>()

    @Synchronized
    fun attributesFor(appUserId: String): Map<Any?, Any?> = byUser[appUserId] ?: emptyMap()

    @Synchronized
    fun store(appUserId: String, attributes: Map<Any?, Any?>) {
        byUser[appUserId] = HashMap(byUser[appUserId] ?: emptyMap()).apply { putAll(attributes) }
    }
}

class AttributesClient

class AttributeSource

class AttributeLock

/** The backend request made from a body, and its answer. */
class HttpResult(@JvmField val code: Int, @JvmField val body: JSONObject)

fun interface RequestExecutor {
    fun invoke(request: Any?): Any?
}

object BackendHelpers {
    /** The backend key of a subscriber attribute: its name as given. */
    @JvmStatic
    fun attributeKeyFor(key: String): Any = key

    @JvmStatic
    fun requestFor(body: String): Any = JSONObject(body)

    @JvmStatic
    fun extractToken(response: HttpResult): String? = response.body.optString("access_token").takeIf { it.isNotEmpty() }
}

object ResponseChecks {
    @JvmStatic
    fun isSuccess(response: HttpResult): Boolean = response.code in 200..299
}

object ErrorMapping {
    @JvmStatic
    fun fromResponse(response: HttpResult): PurchasesError =
        PurchasesError(PurchasesErrorCode.UnexpectedBackendResponseError, response.body.optString("message"))

    @JvmStatic
    fun fromException(e: Exception): PurchasesError = PurchasesError(PurchasesErrorCode.NetworkError, e.message)
}

sealed class AccessTokenResult

class TokenSuccess(@JvmField val token: String) : AccessTokenResult()

class TokenFailure(@JvmField val error: PurchasesError) : AccessTokenResult()

class ResultPayload(@JvmField val body: JSONObject)

/** Receives the outcome of a backend request. */
interface DelegateCallback {
    fun onSuccess(result: ResultPayload)

    fun onError(error: PurchasesError)
}

/** Records how each backend request went; kept in memory. */
class RequestDiagnostics {
    @JvmField
    val requests = ArrayList<Triple<Int?, String?, Duration>>()

    @Synchronized
    fun trackRequest(code: Int?, description: String?, duration: Duration) {
        requests.add(Triple(code, description, duration))
    }
}

class Orchestrator(@JvmField val diagnostics: RequestDiagnostics)
