/*
 * Holds one message as a role string and a content string, serializable through
 * kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class OpenAiMessage(
    val role: String,
    val content: String
)
