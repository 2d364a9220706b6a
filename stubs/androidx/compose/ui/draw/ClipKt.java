// Stand-in for androidx.compose.ui.draw.ClipKt: clipping to a shape, carried on the modifier (not applied by the stand-in).
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ClipKt {
    private ClipKt() {
    }

    public static final Modifier clip(Modifier modifier, Shape shape) {
        return modifier;
    }
}
