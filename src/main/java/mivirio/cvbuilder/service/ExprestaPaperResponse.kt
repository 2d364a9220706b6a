/*
 * Decodes one JSON object with kotlinx.serialization, mapping snake_case treatment keys to
 * camelCase; nullable fields have no defaults, so their keys must be present but may be null.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExprestaPaperResponse(
    val id: Int,
    val name: String,
    val description: String?,
    val thickness:Double?,
    @SerialName("predefined_front_treatment_type")
    val predefinedFrontTreatmentType: Int?,
    @SerialName("predefined_back_treatment_type")
    val predefinedBackTreatmentType: Int?
)
