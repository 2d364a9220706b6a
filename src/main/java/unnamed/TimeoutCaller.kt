/*
 * Makes a Firebase callable-function request bounded by both a coroutine timeout and the SDK's own
 * timeout, turning either expiry into a FirebaseFunctionCallTimeoutException. The caller passes
 * the callback that receives those timeouts. A result tag is set as the call runs, and a finally
 * block logs it with the elapsed time on every exit path.
 */
package unnamed

import android.util.Log
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import java.util.concurrent.TimeUnit
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import mivirio.cvbuilder.AppServices

object TimeoutCaller {
    /**
     * Passes recordTimeout, so every timeout is logged as a warning before it is thrown.
     */
    suspend fun callFunctionWithTimeout(
        functions: FirebaseFunctions,
        requestId: String,
        updatePayload: Map<String, Any?>,
        timeoutMs: Long,
        deviceType: String,
    ): HttpsCallableResult = callFunction(
        functions,
        requestId,
        updatePayload,
        timeoutMs,
        ::recordTimeout,
        deviceType,
    )

    private fun recordTimeout(exception: FirebaseFunctionCallTimeoutException) {
        Log.w("TimeoutCaller", exception)
    }

    /**
    Runs the call with a timeout. A null result means the client-side timeout expired,
    a DEADLINE_EXCEEDED error means the SDK timed out. The outcome and the elapsed time
    are always recorded.
     */
    suspend fun callFunction(
        functions: FirebaseFunctions,
        requestId: String,
        updatePayload: Map<String, Any?>,
        timeoutMs: Long,
        recordTimeout: (FirebaseFunctionCallTimeoutException) -> Unit,
        deviceType: String,
    ): HttpsCallableResult {
        val startTime = TimeSource.Monotonic.markNow()
        // Stays "failure" for any exception that is neither a timeout nor a cancellation, such as
        // a non-deadline FirebaseFunctionsException.
        var resultTag = "failure"

        // Returns Nothing so it can follow the elvis operator; the tag becomes "client_timeout" or
        // "sdk_timeout".
        fun throwTimeoutException(endpointName: String, e: FirebaseFunctionsException?): Nothing {
            resultTag = "${endpointName}_timeout"
            val timeout = FirebaseFunctionCallTimeoutException(timeoutMs, startTime.elapsedNow().inWholeMilliseconds, requestId, deviceType, endpointName)
            timeout.initCause(e)
            recordTimeout(timeout)
            throw timeout
        }

        try {
            // Both limits use timeoutMs, so whichever fires first sets the tag. A null result
            // means the coroutine timeout fired.
            val result = withTimeoutOrNull(timeoutMs.milliseconds) { functions.getHttpsCallable(requestId).withTimeout(timeoutMs, TimeUnit.MILLISECONDS).call(updatePayload).await() }
                ?: throwTimeoutException("client", null)
            resultTag = "success"
            return result
        } catch (e: FirebaseFunctionsException) {
            // Only DEADLINE_EXCEEDED counts as a timeout; other codes propagate unchanged with the
            // tag still "failure".
            if (e.code != FirebaseFunctionsException.Code.DEADLINE_EXCEEDED) throw e
            throwTimeoutException("sdk", e)
        } catch (e: CancellationException) {
            resultTag = "cancelled"
            throw e
        } finally {
            // runCatching keeps a logging failure from replacing the returned result or the thrown
            // exception.
            runCatching {
                val configDispatcher = AppServices.getConfigDispatcher()
                configDispatcher.logFunctionCallCompleted(
                    startTime.elapsedNow().inWholeMilliseconds,
                    timeoutMs,
                    requestId,
                    deviceType,
                    resultTag,
                )
            }
        }
    }
}
