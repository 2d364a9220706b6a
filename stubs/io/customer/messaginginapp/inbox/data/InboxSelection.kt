// Stand-in for Customer.io's inbox selection step: selects nothing.
package io.customer.messaginginapp.inbox.data

import io.customer.messaginginapp.gist.data.model.InboxMessage

object InboxSelection {
    @JvmStatic
    fun a(queueId: String?, message: InboxMessage): Any? = null
}
