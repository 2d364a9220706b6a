package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.ResponseBody

import mivirio.cvbuilder.service.IpAddressResponse
import mivirio.cvbuilder.service.IpAddressService
import mivirio.cvbuilder.service.TalentCoregService

/**
 * Runs the talent coreg pre-ping and resolves the client's IP address.
 *
 * A pre-ping response is interpreted as one of:
 * - [PrePingOutcome.NOT_DUPLICATE] (`duplicate` is `no`, `false` or `0`)
 * - [PrePingOutcome.DUPLICATE] (`duplicate` is `yes`, `true` or `1`)
 * - [PrePingOutcome.EMPTY_RESPONSE] for a blank response
 * - [PrePingError] for a failed request or an unrecognised response
 */
class TalentCoregRepository(
    val talentCoregService: TalentCoregService,
    val primaryIpService: IpAddressService,
    val fallbackIpService: IpAddressService,
    val remoteConfig: FirebaseRemoteConfig,
) {
    /** Returns the trimmed IP reported by [service], or `null` if it is blank or the call fails. */
    suspend fun fetchIpAddress(service: IpAddressService): String? =
        try {
            val response: IpAddressResponse = service.getIpAddress()
            val ip = response.ip.trim()
            if (ip.isBlank()) null else ip
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not mistaken for a missing address.
            throw e
        } catch (e: Throwable) {
            null
        }

    suspend fun prePing(email: String, source: String): PrePingResult {
        val error =
            try {
                val body: ResponseBody =
                    talentCoregService.prePing(mapOf("email" to email, "source" to source))
                // A successful call returns from here, even when the parse yields PrePingError.
                // Only a thrown failure reaches the reporting below.
                return parsePrePingResponse(body.string())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e
            }

        // Transient network errors are reported with the exception's class name and message; every
        // other failure goes through reportFailure.
        if (ErrorReporter2.isNetworkError(error)) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.NETWORK_TRANSIENT,
                "TalentCoregRepository.prePing",
                "pre_ping_network_failure",
                mapOf(
                    "exceptionClass" to error.javaClass.simpleName,
                    "message" to error.message,
                ),
                0,
            )
        } else {
            ErrorReporter2.recordUnexpectedWithDefaults("TalentCoregRepository.prePing", "pre_ping_failure", error, emptyMap<String, String>(), 8)
        }
        return PrePingError(error)
    }

    /** Returns the first non-blank address without a `:` (IPv6), trying the primary service first. */
    suspend fun resolveIpAddress(): String? {
        val primary = fetchIpAddress(primaryIpService)
        // fetchIpAddress already maps blank to null. The colon check rejects IPv6, so an IPv6
        // primary falls through to the fallback service.
        if (primary != null && !primary.isBlank() && !primary.contains(":")) {
            return primary
        }

        val fallback = fetchIpAddress(fallbackIpService)
        if (fallback != null && !fallback.isBlank() && !fallback.contains(":")) {
            return fallback
        }
        return null
    }

    companion object {
        @JvmStatic
        fun parsePrePingResponse(response: String): PrePingResult {
            val text = response.trim()
            if (text.isBlank()) {
                return PrePingOutcome.EMPTY_RESPONSE
            }

            // Keys are lowercased so "Duplicate" matches. If two keys differ only in case, the
            // later one wins.
            val fields = KeyValueParser.parse(text).mapKeys { it.key.lowercase(Locale.ROOT) }
            // A missing field or an unrecognised value such as "maybe" falls through to the
            // raw-text search.
            when (fields["duplicate"]?.trim()?.lowercase(Locale.ROOT)) {
                "0", "no", "false" -> return PrePingOutcome.NOT_DUPLICATE
                "1", "yes", "true" -> return PrePingOutcome.DUPLICATE
            }

            // No usable field: fall back to searching the raw text.
            val lower = text.lowercase(Locale.ROOT)
            // Yes is checked first, so text containing both forms counts as DUPLICATE. These are
            // substring matches: "duplicate=not sure" counts as NOT_DUPLICATE.
            if (lower.contains("duplicate: yes") || lower.contains("duplicate=yes")) {
                return PrePingOutcome.DUPLICATE
            }
            if (lower.contains("duplicate: no") || lower.contains("duplicate=no")) {
                return PrePingOutcome.NOT_DUPLICATE
            }
            return PrePingError(Throwable("Talent coreg pre-ping response: ${text.trim()}"))
        }
    }
}
