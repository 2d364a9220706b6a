/*
 * Serializable content item whose only field is the returned text string.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ClaudeResponseContentItem(
    val text: String,
)
