// Stand-in for androidx.compose.ui.graphics.Brush: the colours of a gradient a background is filled with; kept, not drawn.
package androidx.compose.ui.graphics;

import java.util.List;

public final class Brush {
    public final List<Long> colors;

    private Brush(List<Long> colors) {
        this.colors = colors;
    }

    /** A left-to-right gradient through the colours. */
    public static Brush horizontalGradient(List<Long> colors) {
        return new Brush(colors);
    }
}
