/*
 * Product data decoded from JSON by kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding fails if any of these keys is absent.
 */
@Serializable
data class ExprestaProductResponse(
    val id: Int,
    val name: String,
    val url: String,
    @SerialName("variable_data")
    val variableData: String,
)
