/*
 * Holds one piece of text with its type; decoding fails if either field is missing, since neither
 * has a default.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ResposesApiContent(
    val type: String,
    val text: String
)
