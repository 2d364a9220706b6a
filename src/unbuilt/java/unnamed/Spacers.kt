package unnamed

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt

/** The gaps the screens put between their rows and columns, sized by a dimension resource. */
object Spacers {
    /** A gap at least as tall as [heightRes]. */
    @JvmStatic
    fun vertical(heightRes: Int, changed: Int, composer: Composer) {
        val height = PrimitiveResources_androidKt.dimensionResource(heightRes, composer, 0)
        SpacerKt.Spacer(SizeModifiersKt.sizeIn(Modifier.Companion, 0.0f, height), composer, 0)
    }

    /** A gap at least as wide as [widthRes]. */
    @JvmStatic
    fun horizontal(widthRes: Int, changed: Int, composer: Composer) {
        val width = PrimitiveResources_androidKt.dimensionResource(widthRes, composer, 0)
        SpacerKt.Spacer(SizeModifiersKt.sizeIn(Modifier.Companion, width, 0.0f), composer, 0)
    }
}
