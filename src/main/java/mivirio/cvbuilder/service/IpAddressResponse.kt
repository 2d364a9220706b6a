/*
 * Decodes a JSON reply holding a single required ip string.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable
data class IpAddressResponse(val ip: String)
