/*
 * Turns OkHttp's asynchronous Callback into a suspended coroutine's answer. The response status
 * code or the IOException resumes the continuation exactly once.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a waiting coroutine with the HTTP status code of a call, or with its IOException.
 */
class StatusCodeCallback(private val continuation: CancellableContinuation<Int>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // use closes the response as soon as its code is read, without reading the body. For
        // example, a 404 resumes the caller with 404 rather than with an exception.
        response.use { continuation.resume(it.code) }
    }

    override fun onFailure(call: Call, e: IOException) {
        // When the caller cancelled, the failure that follows is not delivered, because the
        // continuation has already finished with cancellation.
        if (!continuation.isCancelled) continuation.resumeWithException(e)
    }
}
