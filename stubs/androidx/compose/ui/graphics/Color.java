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

    /** The colour with its alpha replaced (Compose's copy(alpha = ...)). */
    public static long copy(long color, float alpha) {
        long argb = (color >>> 32) & 0x00FFFFFFL | (long) Math.round(alpha * 255.0F) << 24;
        return argb << 32;
    }
}
