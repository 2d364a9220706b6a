/*
 * Wraps three Firebase callable functions, two producing AI text and one splitting an address into
 * parts. Every public method goes through callFunction, which picks a timeout for the function,
 * tags the call's purpose and requires a map reply. The text methods then pass through
 * callTextFunction, which demands a "success" status and a non-blank "text" field. Any failed
 * check throws AiFunctionStatusException with the function name and a status string. Strings read
 * from a reply are trimmed, and blank ones count as missing.
 */
package mivirio.cvbuilder.service

import com.google.firebase.functions.FirebaseFunctions
import unnamed.TimeoutCaller

class AiFunctionsService(
    private val firebaseFunctions: FirebaseFunctions
) {
    suspend fun generateExamples(prompt: String): String {
        val payload = mapOf("prompt" to prompt)
        return callTextFunction(FUNCTION_EXAMPLES_ASSISTANT, payload)
    }

    /**
     * The reply needs a "success" status and a "components" map. Missing fields inside that map
     * become empty strings rather than errors, so a caller can get city "" alongside a filled-in
     * country.
     */
    suspend fun getAddressComponents(address: String): AiAddressComponents {
        val result = callFunction(
            name = FUNCTION_ADDRESS_COMPONENTS,
            data = mapOf("address" to address)
        )
        val status = result.readString("status")
        if (status != STATUS_SUCCESS) {
            // The server's own non-success status is passed through as it is. A missing or blank
            // status is reported as invalid_response.
            throw AiFunctionStatusException(FUNCTION_ADDRESS_COMPONENTS, status ?: "invalid_response")
        }

        val components = result["components"] as? Map<*, *> ?: throw AiFunctionStatusException(
            FUNCTION_ADDRESS_COMPONENTS,
            "invalid_response"
        )

        return AiAddressComponents(
            city = components.readString("city").orEmpty(),
            country = components.readString("country").orEmpty(),
            countryCode = components.readString("countryCode").orEmpty(),
        )
    }

    suspend fun rewriteAiAssistant(prompt: String, appLanguage: String): String {
        val payload = mapOf(
            "prompt" to prompt,
            "appLanguage" to appLanguage
        )
        return callTextFunction(FUNCTION_AI_ASSISTANT_REWRITE, payload)
    }

    private suspend fun callTextFunction(name: String, data: Map<String, Any?>): String {
        val result = callFunction(name, data)
        val status = result.readString("status")
        if (status != STATUS_SUCCESS) {
            throw AiFunctionStatusException(name, status ?: "invalid_response")
        }
        // A success reply whose text is absent or only whitespace is reported as "empty" rather
        // than returned as a blank string.
        return result.readString("text") ?: throw AiFunctionStatusException(
            name,
            STATUS_EMPTY
        )
    }

    private suspend fun callFunction(name: String, data: Map<String, Any?>): Map<*, *> {
        val timeoutMillis = timeoutMillisFor(name)
        // Address lookups are tagged as background enrichment; everything else is user-triggered.
        val purpose = if (name == FUNCTION_ADDRESS_COMPONENTS) "address_enrichment" else "user_action"
        val result = TimeoutCaller.callFunctionWithTimeout(firebaseFunctions, name, data, timeoutMillis, purpose)
        // Any payload that is not a map, null included, fails here, so callers can always read the
        // result by key.
        return result.data as? Map<*, *>
            ?: throw AiFunctionStatusException(name, STATUS_INVALID_RESPONSE)
    }

    /**
     * Names not matched here fall to the rewrite timeout, so the rewrite function gets its 25_000
     * ms through the else branch.
     */
    private fun timeoutMillisFor(name: String): Long {
        return when (name) {
            FUNCTION_ADDRESS_COMPONENTS -> ADDRESS_COMPONENTS_TIMEOUT_MILLIS
            FUNCTION_EXAMPLES_ASSISTANT -> EXAMPLES_ASSISTANT_TIMEOUT_MILLIS
            else -> AI_ASSISTANT_REWRITE_TIMEOUT_MILLIS
        }
    }

    /**
     * Non-string values read as null. For example, "  Paris " gives "Paris", while "   " or a
     * number gives null.
     */
    private fun Map<*, *>.readString(key: String): String? {
        return (this[key] as? String)?.trim()?.takeIf { it.isNotBlank() }
    }

    private companion object {
        const val STATUS_SUCCESS = "success"

        const val STATUS_EMPTY = "empty"

        const val STATUS_INVALID_RESPONSE = "invalid_response"

        const val FUNCTION_EXAMPLES_ASSISTANT = "cvEngineerExamplesAssistantV1"

        const val FUNCTION_ADDRESS_COMPONENTS = "cvEngineerAddressComponentsV1"

        const val FUNCTION_AI_ASSISTANT_REWRITE = "cvEngineerAiAssistantRewriteV1"

        const val ADDRESS_COMPONENTS_TIMEOUT_MILLIS = 10_000L

        const val EXAMPLES_ASSISTANT_TIMEOUT_MILLIS = 25_000L

        const val AI_ASSISTANT_REWRITE_TIMEOUT_MILLIS = 25_000L
    }
}
