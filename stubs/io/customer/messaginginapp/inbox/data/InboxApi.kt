// Stand-in for Customer.io's inbox web client: fetches nothing.
package io.customer.messaginginapp.inbox.data

class InboxApi {
    companion object {
        @JvmStatic
        fun a(api: InboxApi): Any? = null
    }
}
