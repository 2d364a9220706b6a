/*
 * Holds one output item with an id, a type and an optional content list, which becomes null when
 * the input omits it.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ResponsesApiOutput(
    val id: String,
    val type: String,
    val content: List<ResposesApiContent>? = null
)
