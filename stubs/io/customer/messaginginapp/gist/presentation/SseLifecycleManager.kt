// Stand-in for Customer.io's live-update connection manager: opens no connection.
package io.customer.messaginginapp.gist.presentation

class SseLifecycleManager {
    companion object {
        @JvmStatic
        fun a(manager: SseLifecycleManager): Any? = Unit
    }
}
