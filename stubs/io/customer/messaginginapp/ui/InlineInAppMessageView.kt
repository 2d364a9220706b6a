// Stand-in for Customer.io's inline message view: shows nothing.
package io.customer.messaginginapp.ui

import io.customer.messaginginapp.ui.core.BaseInlineInAppMessageView

class InlineInAppMessageView : BaseInlineInAppMessageView() {
    companion object {
        @JvmStatic
        fun b(view: InlineInAppMessageView): Any? = Unit
    }
}
