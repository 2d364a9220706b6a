package io.customer.messaginginapp.inbox.jist

import java.util.Date

/**
 * An inbox message in the JIST format.
 */
data class JistInboxMessage(
    val queueId: String,
    val deliveryId: String?,
    val type: String,
    val opened: Boolean,
    val priority: Int?,
    val sentAt: Date,
    val expiry: Date?,
    val topics: List<String>,
    val properties: Map<String, Any?>,
)
