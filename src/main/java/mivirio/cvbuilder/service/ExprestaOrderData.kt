/*
 * Order payload that nests one delivery and a product list; paymentTypeId is serialized as
 * payment_type_id, and the nested types must also be serializable.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExprestaOrderData(
    @SerialName("payment_type_id")
    val paymentTypeId: Int,
    val delivery: ExprestaDeliverySimpleRequest,
    val products: List<ExprestaProductRequest>
)
