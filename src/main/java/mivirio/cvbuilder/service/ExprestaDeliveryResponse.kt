/*
 * Decodes the required name and courier strings; decoding fails if either field is missing.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable data class ExprestaDeliveryResponse(val name: String, val courier: String)
