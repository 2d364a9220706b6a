/*
 * JSON request body for a product, serialized with kotlinx.serialization, with a nested list of
 * runlist entries.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExprestaProductRequest(
    @SerialName("product_type_id")
    val productTypeId: Int,
    val pdf: String,
    val amount: Int,
    @SerialName("production_speed")
    val productionSpeed: String,
    val runlists: List<ExprestaRunlistRequest>,
)
