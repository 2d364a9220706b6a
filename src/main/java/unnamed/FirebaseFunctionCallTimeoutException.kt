package unnamed

import java.util.concurrent.TimeoutException

/**
 * A callable function that did not answer within its timeout; timeoutSource tells whether the client
 * ("client") or the SDK ("sdk") gave up.
 */
class FirebaseFunctionCallTimeoutException(
    @JvmField val timeoutMillis: Long,
    @JvmField val elapsedMillis: Long,
    @JvmField val functionName: String,
    @JvmField val requestOrigin: String,
    @JvmField val timeoutSource: String,
) : TimeoutException("$functionName timed out after $elapsedMillis ms (timeout $timeoutMillis ms, $timeoutSource)")
