// Stand-in for androidx.compose.ui.platform's LocalDensity, LocalSoftwareKeyboardController and LocalWindowInfo (defaults from the device's display metrics; the keyboard controller does nothing), with WindowInfo and SoftwareKeyboardController.
@file:JvmName("CompositionLocalsKt")

package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.unit.Density

interface WindowInfo {
    /** The window's size in pixels, packed as Compose packs an IntSize: width in the high 32 bits, height in the low. */
    val containerSize: Long
}

interface SoftwareKeyboardController {
    fun show()

    fun hide()
}

/**
 * Outside a provider this gives the device's density, unlike Compose, which throws because
 * LocalDensity has no default.
 */
val LocalDensity: CompositionLocal<Density> = CompositionLocal { object : Density {} }

val LocalSoftwareKeyboardController: CompositionLocal<SoftwareKeyboardController?> = CompositionLocal {
    object : SoftwareKeyboardController {
        override fun show() {}

        override fun hide() {}
    }
}

val LocalWindowInfo: CompositionLocal<WindowInfo> = CompositionLocal {
    object : WindowInfo {
        override val containerSize: Long
            get() {
                val metrics = Resources.getSystem().displayMetrics
                return (metrics.widthPixels.toLong() shl 32) or (metrics.heightPixels.toLong() and 0xffffffffL)
            }
    }
}
