package unnamed;

/**
 * Compose's Offset: x in the high 32 bits and y in the low 32 bits of one long, both as float
 * bits. Boxed where it goes through generic code; the static members work on the packed long.
 */
public final class OffsetFormatter {
    public static final DurationConstants Companion = new DurationConstants(null);
    public static final DurationConstants ZERO = Companion;
    public static final long Infinite = 0x7f8000007f800000L;
    public static final long Unspecified = 9205357640488583168L;
    public final long packedValue;

    public OffsetFormatter(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static long plus(long a, long b) {
        return of(getX(a) + getX(b), getY(a) + getY(b));
    }

    public static long addOffset(long a, long b) {
        return plus(a, b);
    }

    public static long minus(long a, long b) {
        return of(getX(a) - getX(b), getY(a) - getY(b));
    }

    /** The offset divided by operand, e.g. a sum of positions by their count. */
    public static long divide(float operand, long packed) {
        return of(getX(packed) / operand, getY(packed) / operand);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetFormatter && ((OffsetFormatter) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "Offset(" + getX(packedValue) + ", " + getY(packedValue) + ")";
    }
}
