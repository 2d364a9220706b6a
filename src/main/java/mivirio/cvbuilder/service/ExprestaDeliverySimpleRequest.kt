/*
 * Serializable courier and recipient contact and address details for a delivery; isoCode is
 * serialized under the key iso_code, and the other fields under their own names.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExprestaDeliverySimpleRequest(
    val courier: String,
    @SerialName("iso_code")
    val isoCode: String,
    val name: String,
    val phone: String,
    val email: String,
    val street: String,
    val city: String,
    val zip: String
)
