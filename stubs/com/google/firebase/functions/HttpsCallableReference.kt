// Stands in for Firebase Cloud Functions' HttpsCallableReference: posts {"data": ...} to the function's URL and reads {"result": ...}.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HttpsCallableReference internal constructor(private val url: String, private val timeoutMillis: Long = 70_000) {
    fun withTimeout(timeout: Long, units: TimeUnit): HttpsCallableReference = HttpsCallableReference(url, units.toMillis(timeout))

    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        val client = OkHttpClient.Builder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
        // Sends no auth headers, unlike the Firebase client when a user is signed in.
        val request = Request.Builder().url(url)
            .post(gson.toJson(mapOf("data" to data)).toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                source.setException(
                    if (e is InterruptedIOException) FirebaseFunctionsException("DEADLINE_EXCEEDED", FirebaseFunctionsException.Code.DEADLINE_EXCEEDED, e)
                    else FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, e))
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    source.setResult(result(response.isSuccessful, response.body.string()))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        })
        return source.task
    }

    private fun result(successful: Boolean, text: String): HttpsCallableResult {
        // Gson makes every JSON number a Double here; Firebase's decoder gives Integer for whole
        // numbers.
        val json = runCatching { gson.fromJson(text, Map::class.java) }.getOrNull()
        if (!successful) {
            val error = json?.get("error") as? Map<*, *>
            // Without a known status this gives INTERNAL; Firebase maps the HTTP status instead,
            // 404 to NOT_FOUND.
            val code = runCatching { FirebaseFunctionsException.Code.valueOf(error!!["status"] as String) }
                .getOrDefault(FirebaseFunctionsException.Code.INTERNAL)
            throw FirebaseFunctionsException(error?.get("message") as? String ?: code.name, code, error?.get("details"))
        }
        if (json == null) throw FirebaseFunctionsException("Response is not valid JSON object.", FirebaseFunctionsException.Code.INTERNAL, null)
        if (!json.containsKey("result") && !json.containsKey("data")) {
            throw FirebaseFunctionsException("Response is missing data field.", FirebaseFunctionsException.Code.INTERNAL, null)
        }
        return HttpsCallableResult(json["result"] ?: json["data"])
    }

    private companion object {
        val gson = Gson()
    }
}
