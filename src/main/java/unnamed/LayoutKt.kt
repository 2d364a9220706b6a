package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// Size used when the painter has no usable intrinsic size
val defaultModifier: Modifier = Modifier.size(n7a.d)

@Composable
fun Container(
    imageVector: ImageVector,
    contentDescription: String,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    ImagePainter(rememberVectorPainter(imageVector), contentDescription, modifier, tint)
}

@Composable
fun ImagePainter(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color,
) {
    // A null description adds no semantics.
    val contentModifier =
        if (contentDescription != null) {
            Modifier.semantics { this.contentDescription = contentDescription }
        } else {
            Modifier
        }
    val colorFilter =
        remember(tint) {
            // Color.Unspecified means the painter's own colors are drawn; keyed on tint, so the
            // filter is rebuilt only when the tint changes.
            if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
        }
    val size = painter.intrinsicSize
    // The fallback to defaultModifier applies only when the painter reports no intrinsic size or
    // is infinite in both dimensions; otherwise the caller's modifier sizes it.
    val sizeModifier =
        if (size == Size.Unspecified || (size.width.isInfinite() && size.height.isInfinite())) {
            defaultModifier
        } else {
            Modifier
        }
    // Fit scales the painter into the box bounds and keeps its aspect ratio.
    Box(
        modifier
            .then(sizeModifier)
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter)
            .then(contentModifier)
    )
}
