/*
 * Serializable value pairing a color int with a percent float. The constructor throws unless bits
 * 0 and 1 of seen are both set.
 */
package unnamed;

@Serializable
public final class ColorPoint {
    public static final ColorPointCompanion Companion = new ColorPointCompanion(null);
    public final int color;
    public final float percent;

    public ColorPoint(float percent, int seen, int color) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            // throwMissingFields reports which of the two required bits are absent, using the
            // serializer's descriptor.
            FieldChecks.throwMissingFields(seen, 3, ColorPointSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.color = color;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorPoint)) return false;

        ColorPoint that = (ColorPoint) other;

        if (color != that.color) return false;
        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0, in line with
        // Float.hashCode in hashCode.
        return Float.compare(percent, that.percent) == 0;
    }

    @Override
    public final int hashCode() {
        int result = color * 31;
        return Float.hashCode(percent) + result;
    }

    @Override
    public final String toString() {
        return "Point(color=" + color + ", percent=" + percent + ")";
    }
}
