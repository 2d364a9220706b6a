// Stand-in for androidx.compose.foundation.BackgroundKt: a background colour in a shape, carried as a modifier and not drawn.
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundKt {
    private BackgroundKt() {
    }

    /**
     * Both overloads return modifier unchanged; Compose appends a drawing background.
     */
    public static final Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier;
    }

    /** A gradient background; carried like the colour one. */
    public static final Modifier background(Modifier modifier, Brush brush) {
        return modifier;
    }
}
