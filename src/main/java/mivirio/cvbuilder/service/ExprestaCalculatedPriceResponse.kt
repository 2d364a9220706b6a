/*
 * Maps the snake_case keys order_price, delivery_price and total_price onto camelCase Float
 * properties through SerialName for kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExprestaCalculatedPriceResponse(
    @SerialName("order_price") val orderPrice: Float,
    @SerialName("delivery_price") val deliveryPrice: Float,
    @SerialName("total_price") val totalPrice: Float
)
