/*
 * Pairs an integer index with one OpenAiMessage, serializable through kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class OpenAiResponseChoice(
    val index: Int,
    val message: OpenAiMessage
)
