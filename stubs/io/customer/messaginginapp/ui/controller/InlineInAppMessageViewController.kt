// Stand-in for Customer.io's inline message view controller: shows nothing.
package io.customer.messaginginapp.ui.controller

import io.customer.messaginginapp.state.InAppMessagingState

class InlineInAppMessageViewController {
    companion object {
        @JvmStatic
        fun h(): Any? = Unit

        @JvmStatic
        fun d(controller: InlineInAppMessageViewController, state: InAppMessagingState): Any? = Unit
    }
}
