/*
 * Holds one size's id, name and dimensions, decoded through kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ExprestaSizeResponse(
    val id: Int,
    val name: String,
    val width: Double,
    val height: Double
)
