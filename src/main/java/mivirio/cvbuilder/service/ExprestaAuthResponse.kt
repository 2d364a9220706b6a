/*
 * Carries the required status and token strings decoded with kotlinx.serialization; decoding fails
 * if either is missing.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.Serializable

@Serializable data class ExprestaAuthResponse(val status: String, val token: String)
