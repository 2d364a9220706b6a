/*
 * Models one chat completion chunk as nullable metadata plus choices, each with an index, a finish
 * reason and a text delta.
 */
package mivirio.cvbuilder.service

data class ChatCompletionChunk(
    val id: String?,
    val objectType: String?,
    val created: Long?,
    val model: String?,
    val choices: List<Choice>?,
) {
    data class Choice(
        val delta: Delta?,
        val index: Int?,
        val finish_reason: String?,
    )

    data class Delta(
        val content: String?,
    )
}
