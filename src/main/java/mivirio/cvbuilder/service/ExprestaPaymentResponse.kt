/*
 * Decodes id, name and a price range whose min_price and max_price keys are required but may hold
 * null.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExprestaPaymentResponse(
    val id: Int,
    val name: String,
    @SerialName("min_price")
    val minPrice: Float?,
    @SerialName("max_price")
    val maxPrice: Float?
)
