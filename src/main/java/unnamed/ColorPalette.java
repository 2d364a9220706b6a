/*
 * Hands out template colours as ints, each made by an AppValueSupplier of a given kind and read
 * through Number.intValue. Six colours sit in Kotlin lazy fields, so their supplier runs once, on
 * the first getValue, and the result is reused. The other getters build and invoke a fresh
 * supplier on every call. defaultColor forces the blue-classic lazy.
 */
package unnamed;

import android.graphics.Color;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The templates' colours, as the first commit's AppValueSupplier kinds 7-17 give them (the colour
 * picker, ColorSwatchContent, names them: dark gray, sea green, bright orange, navy blue, teal, red,
 * electric blue, sky blue, mint green, bright blue, magenta).
 */
public final class ColorPalette {
    /**
     * lazy uses synchronized initialization, so concurrent first reads still run the supplier only
     * once.
     */
    public static final Lazy blueClassicColor = LazyKt.lazy(new AppValueSupplier(10));
    public static final Lazy sweetPeaColor = LazyKt.lazy(new AppValueSupplier(17));
    public static final Lazy lightBlueColor = LazyKt.lazy(new AppValueSupplier(14));
    public static final Lazy greenClassicColor = LazyKt.lazy(new AppValueSupplier(11));
    public static final Lazy electricBlueColor = LazyKt.lazy(new AppValueSupplier(13));
    public static final Lazy redColor = LazyKt.lazy(new AppValueSupplier(12));

    private ColorPalette() {
    }

    public static int getAquaColor() {
        // If the supplier returns something that is not a Number, this cast throws
        // ClassCastException.
        return ((Number) new AppValueSupplier(8).invoke()).intValue();
    }

    public static int getSkyColor() {
        return ((Number) new AppValueSupplier(16).invoke()).intValue();
    }

    public static int getHawaiianColor() {
        return ((Number) new AppValueSupplier(9).invoke()).intValue();
    }

    /** The body text colour of most templates. */
    public static int getSandColor() {
        return ((Number) new AppValueSupplier(7).invoke()).intValue();
    }

    public static int getInkColor() {
        return ((Number) new AppValueSupplier(15).invoke()).intValue();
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
