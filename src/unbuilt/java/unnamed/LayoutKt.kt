package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.PainterModifierKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertiesKt

// Size used when the painter has no usable intrinsic size
val defaultModifier: Modifier = SizeModifiersKt.size(Modifier.Companion, 24.0f)

// Bit 2 of defaults: no modifier given; bit 3: no tint given, so the local content colour.
fun Container(
    imageVector: ImageVector,
    contentDescription: String,
    modifier: Modifier?,
    tint: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val resolvedModifier = if (defaults and 4 != 0) Modifier.Companion else modifier!!
    val resolvedTint = if (defaults and 8 != 0) composer.consume(ContentColorKt.getLocalContentColor()) else tint
    ImagePainter(VectorPainterKt.rememberVectorPainter(imageVector, composer, 0), contentDescription, resolvedModifier, resolvedTint, composer, 0, 0)
}

// Bit 2 of defaults: no modifier given.
fun ImagePainter(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val resolvedModifier = if (defaults and 4 != 0) Modifier.Companion else modifier!!
    // A null description adds no semantics.
    val contentModifier =
        if (contentDescription != null) {
            SemanticsModifierKt.semantics(Modifier.Companion, false) { SemanticsPropertiesKt.setContentDescription(it, contentDescription) }
        } else {
            Modifier.Companion
        }
    // Color.Unspecified means the painter's own colors are drawn; keyed on tint, so the
    // filter is rebuilt only when the tint changes.
    val composerDefaults = Composer.Companion
    val tintChanged = composer.changed(tint)
    var colorFilter = composer.rememberedValue()
    if (tintChanged || colorFilter === composerDefaults.empty) {
        colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
        composer.updateRememberedValue(colorFilter)
    }
    val size = painter.intrinsicSize
    // The fallback to defaultModifier applies only when the painter reports no intrinsic size or
    // is infinite in both dimensions; otherwise the caller's modifier sizes it.
    val sizeModifier =
        if (size == Size.Unspecified || (size.width.isInfinite() && size.height.isInfinite())) {
            defaultModifier
        } else {
            Modifier.Companion
        }
    // Fit scales the painter into the box bounds and keeps its aspect ratio.
    val alignments = Alignment.Companion
    BoxKt.Box(
        PainterModifierKt.paint(resolvedModifier.then(sizeModifier), painter, true, alignments.center, ContentScale.Fit, 1.0f, colorFilter as ColorFilter?)
            .then(contentModifier),
        composer,
        0,
    )
}
