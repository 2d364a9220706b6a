/*
 * Holds the list of output items decoded from a serialized response.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class CallResponseResponse(
    val output: List<ResponsesApiOutput>
)
