/*
 * Turns the co-registration endpoint's reply into three optional fields and never throws, whatever
 * the body contains.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/** talent.com's register.php answer: {"status": ..., "message": ..., "success": ...}. */
data class TalentCoregResponse(val status: String?, val message: String?, val success: Boolean?)

object TalentCoregResponses {
    /** A body that is no JSON object gives a response with no fields. */
    @JvmStatic
    fun parse(body: String): TalentCoregResponse {
        // runCatching turns malformed JSON into null, and as? turns an array or a bare value into
        // null. In both cases an all-null response is returned.
        val fields = runCatching { Json.parseToJsonElement(body) as? JsonObject }.getOrNull()
            ?: return TalentCoregResponse(null, null, null)
        // A missing key, an object or an array yields no primitive, so that field is null. A JSON
        // null is a primitive whose content is null.
        fun field(name: String) = fields[name] as? JsonPrimitive
        // Only true or false content becomes a Boolean. For example, "success": 1 gives null,
        // while a numeric status comes through as its text, such as "200".
        return TalentCoregResponse(field("status")?.contentOrNull, field("message")?.contentOrNull, field("success")?.booleanOrNull)
    }
}
