// Stand-in for androidx.compose.foundation.layout's WindowInsets: insets in pixels, and fixed ones made from four values.
@file:JvmName("WindowInsetsKt")

package androidx.compose.foundation.layout

/**
 * Plain pixel fields; Compose's getters take density and layout direction.
 */
interface WindowInsets {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int
}

fun WindowInsets(left: Int, top: Int, right: Int, bottom: Int): WindowInsets =
    object : WindowInsets {
        override val left = left
        override val top = top
        override val right = right
        override val bottom = bottom
    }
