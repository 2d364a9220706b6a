// Stand-in for androidx.compose.ui.platform.AndroidViewConfiguration: Compose's view configuration read from the platform's ViewConfiguration.
package androidx.compose.ui.platform

import android.view.ViewConfiguration

class AndroidViewConfiguration(private val viewConfiguration: ViewConfiguration) {
    val touchSlop: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()
}
