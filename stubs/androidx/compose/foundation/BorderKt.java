// Stand-in for androidx.compose.foundation.BorderKt: a border in a shape, carried as a modifier and not drawn.
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BorderKt {

    private BorderKt() {
    }

    public static final Modifier border(Modifier modifier, float width, long color, Shape shape) {
        // Unchanged here; Compose appends a border element.
        return modifier;
    }
}
