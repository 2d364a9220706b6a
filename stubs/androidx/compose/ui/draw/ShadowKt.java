// Stand-in for androidx.compose.ui.draw.ShadowKt: a shadow under a shape, carried on the modifier (not drawn by the stand-in).
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ShadowKt {
    private ShadowKt() {
    }

    /** defaults: the bits of the parameters left at their defaults (shape, clip, colours). */
    public static final Modifier shadow(Modifier modifier, float elevation, Shape shape, int defaults) {
        return modifier;
    }
}
