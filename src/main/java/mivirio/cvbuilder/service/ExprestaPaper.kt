/*
 * Holds one paper option decoded from JSON by kotlinx.serialization.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties accept JSON null; both treatment types read snake_case keys.
 */
@Serializable
data class ExprestaPaper(
    val id: Int,
    val name: String,
    val description: String?,
    val thickness: Double?,
    @SerialName("predefined_front_treatment_type")
    val predefinedFrontTreatmentType: Int?,
    @SerialName("predefined_back_treatment_type")
    val predefinedBackTreatmentType: Int?,
)
