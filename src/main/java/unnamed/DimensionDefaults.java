/*
 * Supplies three constant float dimensions through instance getters: zero for a hairline, positive
 * infinity, and NaN for an unspecified value; the static annotation methods do nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DimensionDefaults {
    public static void getHairline_D9Ej5fM$annotations() {
    }

    public static void getInfinity_D9Ej5fM$annotations() {
    }

    public static void getUnspecified_D9Ej5fM$annotations() {
    }

    private DimensionDefaults() {
    }

    public DimensionDefaults(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Always returns 0.
     */
    public final float getHairline_D9Ej5fM() {
        return 0.0f;
    }

    public final float getInfinity_D9Ej5fM() {
        return Float.POSITIVE_INFINITY;
    }

    public final float getUnspecified_D9Ej5fM() {
        // NaN is unequal even to itself.
        return Float.NaN;
    }
}
