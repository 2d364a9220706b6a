package unnamed;

import android.graphics.Color;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The templates' colours. */
public final class ColorPalette {
    public static final Lazy blueClassicColor = LazyKt.lazy(() -> Color.parseColor("#2B5797"));
    public static final Lazy sweetPeaColor = LazyKt.lazy(() -> Color.parseColor("#A4508B"));
    public static final Lazy lightBlueColor = LazyKt.lazy(() -> Color.parseColor("#2D87C8"));
    public static final Lazy greenClassicColor = LazyKt.lazy(() -> Color.parseColor("#2E7D32"));
    public static final Lazy electricBlueColor = LazyKt.lazy(() -> Color.parseColor("#1F4FE0"));
    public static final Lazy redColor = LazyKt.lazy(() -> Color.parseColor("#B3261E"));

    private ColorPalette() {
    }

    public static int getAquaColor() {
        return Color.parseColor("#00838F");
    }

    public static int getSkyColor() {
        return Color.parseColor("#3D7CC9");
    }

    public static int getHawaiianColor() {
        return Color.parseColor("#D84343");
    }

    /** The body text colour of most templates. */
    public static int getSandColor() {
        return Color.parseColor("#3E3A35");
    }

    public static int getInkColor() {
        return Color.parseColor("#1F2A44");
    }

    /** The colour of a template picked before any colour was chosen. */
    public static int defaultColor() {
        return ((Number) blueClassicColor.getValue()).intValue();
    }

    /** The colour used when a template offers none. */
    public static int fallbackColor() {
        return Color.BLACK;
    }
}
