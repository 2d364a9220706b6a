// Stand-in for androidx.compose.foundation.layout's PaddingValues: the padding inside a button or list, in dp (carried, not applied).
@file:JvmName("PaddingKt")

package androidx.compose.foundation.layout

/**
 * Plain fields here; Compose's interface works out padding per layout direction.
 */
interface PaddingValues {
    val start: Float
    val top: Float
    val end: Float
    val bottom: Float
}

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    object : PaddingValues {
        override val start = start
        override val top = top
        override val end = end
        override val bottom = bottom
    }
