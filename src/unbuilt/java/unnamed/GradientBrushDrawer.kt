/*
 * Builds a cached draw step that fills the area behind content with a horizontal gradient between
 * the two colours, the first colour argument at the start. The rectangle is drawn at the given
 * float alpha.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class GradientBrushDrawer(
    private val p1: Float,
    private val arity: Color,
    private val p0: Color
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val brush = Brush.horizontalGradient(
            colors = listOf(
                arity,
                p0
            )
        )
        // The brush is built outside the draw lambda, so it is reused on every draw until the
        // cache is rebuilt.
        return scope.onDrawBehind {
            drawRect(
                brush = brush,
                alpha = p1
            )
        }
    }
}
