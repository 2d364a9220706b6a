/*
 * Decodable response carrying an identifier and its list of text content items.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ClaudeResponse(
    val id: String,
    val content: List<ClaudeResponseContentItem>
)
