// Stand-in for androidx.compose.ui.graphics.ColorFilter: a tint colour filter (kept, not drawn).
package androidx.compose.ui.graphics;

public final class ColorFilter {
    public final long color;

    private ColorFilter(long color) {
        this.color = color;
    }

    public static ColorFilter tint(long color) {
        return new ColorFilter(color);
    }
}
