/*
 * Trims and validates the email, job title and location, then gets a source string from remote
 * config and the device IP through the repository, and pre-pings the email with that source. Each
 * early exit maps to its own result. A missing input, source or IP gives a skip. A duplicate or
 * empty pre-ping gives a duplicate or invalid result, and a pre-ping error gives a failure that
 * carries its cause. After a clean pre-ping, a parameter map is posted through the repository's
 * service, and the status in the parsed response body picks the result. Cancellation is rethrown,
 * while every other exception is reported and returned as a failure.
 */
package unnamed

import java.util.concurrent.CancellationException

import okhttp3.ResponseBody
import mivirio.cvbuilder.R
import mivirio.cvbuilder.service.TalentCoregService

/**
 * Registers the user for talent coreg job alerts.
 */
class TalentCoregRegistrationJob(
    val email: String,
    val jobTitle: String,
    val location: String,
    val country: JobCountry?,
    val repository: TalentCoregRepository,
    val language: Language,
    val firstName: String?,
) {

    /**
     * Missing input, source or IP returns a skip result before any network call. Only a NOT_DUPLICATE
     * pre-ping leads to registration.
     */
    suspend fun run(): TalentCoregResult {
        // Trimmed copies shadow the properties, so both the blank checks and the sent parameters
        // use the trimmed values; for example, "  dev  " is checked and sent as "dev".
        val email = email.trim()
        val jobTitle = jobTitle.trim()
        val location = location.trim()

        // A null country counts as invalid input, and checking it here lets country.name be read
        // below without another null check.
        if (email.isBlank() || jobTitle.isBlank() || location.isBlank() || country == null) {
            return TalentCoregSkipped.INVALID_INPUT
        }

        // an empty override means the source comes from remote config
        val resolvedSource: String? = if ("".length > 0) {
            ""
        } else {
            // A whitespace-only config value trims to blank and becomes null, so it is treated the
            // same as a missing source.
            repository.remoteConfig.getString(ProfileSettingsSink.appContext().getString(R.string.REMOTE_CONFIG_KEY_TALENT_COREG_SOURCE))
                .trim().let { if (it.isBlank()) null else it }
        }
        if (resolvedSource == null) {
            return TalentCoregSkipped.MISSING_SOURCE
        }

        // The IP is looked up only after the input and the source pass, so an invalid request
        // never triggers the lookup.
        val ip = repository.resolveIpAddress()
        if (ip == null) {
            return TalentCoregSkipped.MISSING_IP
        }

        // The result is either one of the PrePingOutcome values, compared with ==, or a
        // PrePingError, matched by type; the checks below handle each in turn.
        val checkResult2 = repository.prePing(email, resolvedSource)
        if (checkResult2 == PrePingOutcome.DUPLICATE) {
            return TalentCoregDuplicate(null)
        }
        // An empty pre-ping response is reported as an invalid email with no parsed response
        // attached.
        if (checkResult2 == PrePingOutcome.EMPTY_RESPONSE) {
            return TalentCoregInvalid("Invalid email", null)
        }
        if (checkResult2 is PrePingError) {
            return TalentCoregFailure(checkResult2.cause)
        }
        // Any outcome not handled above is thrown as unreachable instead of going on to
        // registration.
        if (checkResult2 != PrePingOutcome.NOT_DUPLICATE) {
            throw NoWhenBranchMatchedException()
        }

        // The map is mutable so the optional first name can be added afterwards; the language code
        // is looked up from the Language ordinal through AppLanguage, and subid is always
        // "android".
        val params = mutableMapOf(
            "email" to email,
            "source" to resolvedSource,
            "ip" to ip,
            "country" to country.name,
            "language" to AppLanguage.fromOrdinalOrEnglish(language.ordinal).code,
            "search" to jobTitle,
            "location" to location,
            "subid" to "android",
        )
        val trimmedFirstName = firstName?.trim()
        val name = trimmedFirstName ?: ""
        // A null first name, or one that is empty after trimming, adds nothing; a non-empty one is
        // sent under both the firstname and the first_name keys.
        if (name.length > 0) {
            params["firstname"] = name
            params["first_name"] = name
        }

        try {
            val service: TalentCoregService = repository.talentCoregService
            val response = service.register(params)
            val body = response.string()
            val parsed = TalentCoregResponses.parse(body)
            val message = parsed.message
            val status = parsed.status
            // Status matching ignores case, so "Registered" and "REGISTERED" both match, and the
            // checks run in the order registered, duplicate, invalid.
            if (status.equals("registered", true)) {
                return TalentCoregRegistered(parsed)
            }
            if (status.equals("duplicate", true)) {
                return TalentCoregDuplicate(parsed)
            }
            if (status.equals("invalid", true)) {
                return TalentCoregInvalid(message, parsed)
            }
            // An unknown or null status with success explicitly false is still treated as invalid,
            // while a null success falls through to failure.
            if (parsed.success == false) {
                return TalentCoregInvalid(message, parsed)
            }
            // Anything else becomes a failure that keeps the raw body; when status is null the
            // message reads "Talent coreg response: unknown".
            return TalentCoregFailure(body, Throwable("Talent coreg response: " + (status ?: "unknown")))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Network errors are recorded as expected transient failures along with the exception
            // class and message, and any other error goes to the unexpected recorder; both paths
            // return a failure holding the exception.
            if (ErrorReporter2.isNetworkError(e)) {
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.NETWORK_TRANSIENT,
                    "TalentCoregRepository.registerForJobAlerts",
                    "register_network_failure",
                    mapOf(
                        "exceptionClass" to e.javaClass.simpleName,
                        "message" to e.message,
                    ),
                    0,
                )
            } else {
                ErrorReporter2.recordUnexpectedWithDefaults("TalentCoregRepository.registerForJobAlerts", "register_failure", e, emptyMap<String, String>(), 8)
            }
            return TalentCoregFailure(e)
        }
    }
}
