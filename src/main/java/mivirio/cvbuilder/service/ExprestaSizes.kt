/*
 * Holds one named width and height pair decoded by kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class ExprestaSizes(
    val id: Int,
    val name: String,
    val width: Double,
    val height: Double,
)
