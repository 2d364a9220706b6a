// Stands in for Firebase Cloud Functions' HttpsCallableReference: posts {"data": ...} to the function's URL and reads {"result": ...}.
package com.google.firebase.functions

import com.google.gson.Gson
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HttpsCallableReference internal constructor(private val url: String, private val timeoutMillis: Long = 70_000) {
    fun withTimeout(timeout: Long, units: TimeUnit): HttpsCallableReference = HttpsCallableReference(url, units.toMillis(timeout))

    suspend fun call(data: Any?): HttpsCallableResult = withContext(Dispatchers.IO) {
        val client = OkHttpClient.Builder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder().url(url)
            .post(gson.toJson(mapOf("data" to data)).toRequestBody("application/json".toMediaType())).build()
        val text = try {
            client.newCall(request).execute().use { response ->
                val body = response.body.string()
                if (!response.isSuccessful) {
                    val error = runCatching { gson.fromJson(body, Map::class.java)["error"] as Map<*, *> }.getOrNull()
                    val code = runCatching { FirebaseFunctionsException.Code.valueOf(error!!["status"] as String) }
                        .getOrDefault(FirebaseFunctionsException.Code.INTERNAL)
                    throw FirebaseFunctionsException(error?.get("message") as? String ?: code.name, code, error?.get("details"))
                }
                body
            }
        } catch (e: InterruptedIOException) {
            throw FirebaseFunctionsException("DEADLINE_EXCEEDED", FirebaseFunctionsException.Code.DEADLINE_EXCEEDED, e)
        } catch (e: IOException) {
            throw FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, e)
        }
        val json = runCatching { gson.fromJson(text, Map::class.java) }.getOrNull()
            ?: throw FirebaseFunctionsException("Response is not valid JSON object.", FirebaseFunctionsException.Code.INTERNAL, null)
        if (!json.containsKey("result") && !json.containsKey("data")) {
            throw FirebaseFunctionsException("Response is missing data field.", FirebaseFunctionsException.Code.INTERNAL, null)
        }
        HttpsCallableResult(json["result"] ?: json["data"])
    }

    private companion object {
        val gson = Gson()
    }
}
