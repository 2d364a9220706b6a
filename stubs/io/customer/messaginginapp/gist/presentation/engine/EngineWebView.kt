// Stand-in for Customer.io's message web view: renders nothing.
package io.customer.messaginginapp.gist.presentation.engine

import io.customer.messaginginapp.state.InAppMessagingState
import io.customer.messaginginapp.type.ColorScheme

class EngineWebView {
    companion object {
        @JvmStatic
        fun b(state: InAppMessagingState): Any? = Unit

        @JvmStatic
        fun c(view: EngineWebView, colorScheme: ColorScheme): Any? = Unit
    }
}
