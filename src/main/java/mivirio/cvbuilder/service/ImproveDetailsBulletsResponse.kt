/*
 * Decodable response holding an identifier and the list of returned choice entries.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ImproveDetailsBulletsResponse(
    val id: String,
    val choices: List<OpenAiResponseChoice>
)
