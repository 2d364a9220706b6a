/*
 * Holds the city, country and country code returned for an address.
 */
package mivirio.cvbuilder.service

data class AiAddressComponents(
    val city: String,
    val country: String,
    val countryCode: String,
)
