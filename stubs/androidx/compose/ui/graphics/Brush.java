// Stand-in for androidx.compose.ui.graphics.Brush: the colours of a gradient a background is filled with; kept, not drawn.
package androidx.compose.ui.graphics;

import java.util.List;

public final class Brush {
    public static final Companion Companion = new Companion();

    public final List<Long> colors;

    private Brush(List<Long> colors) {
        this.colors = colors;
    }

    public static final class Companion {
        private Companion() {
        }

        /** A left-to-right gradient through the colours. */
        public Brush horizontalGradient(List<Long> colors) {
            return new Brush(colors);
        }
    }
}
