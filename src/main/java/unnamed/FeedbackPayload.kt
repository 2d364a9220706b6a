package unnamed

import kotlinx.serialization.Serializable

/**
 * The "how can we improve" answer as posted: the text and where it came from ("page - email").
 */
@Serializable
data class FeedbackPayload(val feedback: String, val source: String)
