/*
 * Holds one product decoded from JSON by kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is required; variableData reads the variable_data key.
 */
@Serializable
data class ExprestaProduct(
    val id: Int,
    val name: String,
    val url: String,
    @SerialName("variable_data")
    val variableData: String
)
