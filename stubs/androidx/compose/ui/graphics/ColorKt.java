// Stand-in for androidx.compose.ui.graphics.ColorKt: a colour from its ARGB value, packed as Compose packs sRGB (ARGB in the high 32 bits).
package androidx.compose.ui.graphics;

public final class ColorKt {

    private ColorKt() {
    }

    public static final long Color(long argb) {
        return argb << 32;
    }
}
