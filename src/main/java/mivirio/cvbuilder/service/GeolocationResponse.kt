/*
 * Decodes a geolocation reply in which country_code is required and city is optional.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeolocationResponse(
    @SerialName("country_code") val countryCode: String,
    val city: String? = null,
)
