/*
 * Sends one "Report Delivery Event" JSON event by HTTP POST and reports the outcome as a Result.
 * The write key and API host come from the shared ServiceRegistry settings, and the URL is built
 * from the host with a /track path. The request is authenticated with Basic auth, with the write
 * key as user name and an empty password. Any 2xx status is a success, other statuses become an
 * HttpStatusException, and I/O errors become failures. Once the connection has been opened, it is
 * disconnected in the finally block.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class AnalyticsReporter() {
    suspend fun postDeliveryEvent(
        recipient: String,
        metricName: String,
        deliveryId: String
    ): Result<Unit> = run<Result<String>> {
        val properties = JSONObject().apply {
            put("recipient", recipient)
            put("metric", metricName.lowercase())
            put("deliveryId", deliveryId)
        }
        val json = JSONObject().apply {
            // The delivery ID also serves as the anonymous ID of the event.
            put("anonymousId", deliveryId)
            put("properties", properties)
            put("event", "Report Delivery Event")
        }
        val headers = mapOf("Content-Type" to "application/json; charset=utf-8")
        val body = json.toString()
        // Looks up the shared tracking component, creating and registering it if missing
        ServiceRegistry.shared.resolve<TrackingComponent>()
        val configuration = ServiceRegistry.shared.environment().settingsProvider().current()
            ?: return@run Result.failure(IllegalStateException("Setting not available"))
        val apiKey = configuration.writeKey

        val apiPath = configuration.apiHost
        val pathSegments = apiPath.split('/').filter { it.isNotEmpty() }
        // A trailing "v<digits>" segment is treated as the API version
        val version = pathSegments
            .takeIf { it.size > 1 }
            ?.lastOrNull()
            ?.takeIf {
                it.length >= 2 && it[0] == 'v' && it.substring(1).all { ch -> ch.isDigit() }
            }
        val hostAndPath =
            (if (version != null) pathSegments.dropLast(1) else pathSegments).joinToString("/")
        val scheme = "https"
        val url =
            Uri.parse("$scheme://${if (version != null) "$hostAndPath/$version" else hostAndPath}${if ("/track".startsWith("/")) "" else "/"}${"/track"}")
                .buildUpon().build().toString()

        val httpUrl: HttpURLConnection =
            try {
                URL(url).openConnection() as HttpURLConnection
            } catch (e: MalformedURLException) {
                return@run Result.failure(IOException("Malformed URL: $url", e))
            } catch (e: IOException) {
                return@run Result.failure(e)
            }

        try {
            httpUrl.setConnectTimeout(10000)
            httpUrl.setReadTimeout(10000)
            httpUrl.setRequestMethod("POST")
            httpUrl.setRequestProperty("User-Agent", ServiceRegistry.shared.environment().userAgent().toString())

            val authHeaderValue =
                "Basic ${Base64.encodeToString((apiKey + ":").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)}"
            httpUrl.setRequestProperty("Authorization", authHeaderValue)

            for ((name, value) in headers) {
                httpUrl.setRequestProperty(name, value)
            }
            if (body != null) {
                httpUrl.doOutput = true
                httpUrl.outputStream.use { bodyOut ->
                    bodyOut.write(body.toByteArray(Charsets.UTF_8))
                }
            }
            // Reading the response code sends the request and waits for the status.
            val code = httpUrl.responseCode
            var responseStream: InputStream?
            try {
                // For error statuses inputStream throws, so the body is read from errorStream
                // instead; if that is also null, the body is taken as an empty string.
                responseStream = httpUrl.inputStream
            } catch (e: IOException) {
                responseStream = httpUrl.errorStream
            }
            val result = if (responseStream == null) ""
            else responseStream.bufferedReader(Charsets.UTF_8).use { it.readText() }

            if (code in 200..299) {
                return@run Result.success(result)
            } else {
                return@run Result.failure(HttpStatusException("HTTP $code: $result"))
            }
        } catch (e: IOException) {
            return@run Result.failure(e)
        } finally {
            httpUrl.disconnect()
        }
    }.map { }
}
