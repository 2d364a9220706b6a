// Stand-in for androidx.compose.ui.graphics.Color: a colour is Compose's packed long (sRGB: ARGB in the high 32 bits); the named values callers read.
package androidx.compose.ui.graphics;

public final class Color {
    /** No colour given: 16, as Compose packs it. */
    public static final long Unspecified = 16L;

    /** Opaque white: ARGB 0xFFFFFFFF in the high 32 bits. */
    public static final long White = 0xFFFFFFFF00000000L;
    public static final long Black = 0xFF00000000000000L;

    /** Fully transparent black: 0. */
    public static final long Transparent = 0L;

    private Color() {
    }
}
