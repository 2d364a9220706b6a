// Stand-in for Customer.io's inline message view base: shows nothing.
package io.customer.messaginginapp.ui.core

open class BaseInlineInAppMessageView {
    companion object {
        @JvmStatic
        fun a(view: BaseInlineInAppMessageView): Any? = Unit
    }
}
