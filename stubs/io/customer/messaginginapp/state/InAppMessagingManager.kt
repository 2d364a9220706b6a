// Stand-in for Customer.io's in-app messaging store: drops every action.
package io.customer.messaginginapp.state

class InAppMessagingManager {
    companion object {
        @JvmStatic
        fun d(manager: InAppMessagingManager): Any? = Unit
    }
}
