/*
 * One runlist entry nested inside a product request's JSON body.
 */
package mivirio.cvbuilder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are sides, size_id and paper_id.
 */
@Serializable
data class ExprestaRunlistRequest(
    val sides: Int,
    @SerialName("size_id")
    val sizeId: Int,
    @SerialName("paper_id")
    val paperId: Int,
)
