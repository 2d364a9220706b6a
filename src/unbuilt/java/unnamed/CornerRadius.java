/*
 * Helpers for a corner radius packed in a long: two float bit patterns, high 32 bits then low;
 * areEqual compares raw bits.
 */
package unnamed;

public abstract class CornerRadius {

    public static final CornerRadiusDefaults Companion = new CornerRadiusDefaults(null);

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static String toString(long j) {
        int iFloatToIntBits = (int) (j >> 32);
        int lowBits = (int) (j & 4294967295L);
        float intBitsToFloat = Float.intBitsToFloat(lowBits);
        // Unequal halves print elliptical with both radii, equal halves circular with one.
        if (Float.intBitsToFloat(iFloatToIntBits) != intBitsToFloat) {
            return HashUtils.concat5("CornerRadius.elliptical(", FloatFormatter.format(Float.intBitsToFloat(iFloatToIntBits)), ", ", FloatFormatter.format(Float.intBitsToFloat(lowBits)), ")");
        }
        return HashUtils.concat3("CornerRadius.circular(", FloatFormatter.format(Float.intBitsToFloat(iFloatToIntBits)), ")");
    }
}
