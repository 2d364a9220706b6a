/*
 * Base for random sources. Subclasses supply raw bits, ints, longs and unit doubles, and this
 * class derives doubles in [0, 1) and values in half-open long and double ranges from them.
 * FACTORY is picked once at class load from SdkVersion.sdkInt: a LegacyRandom when the value is
 * known and below 34, otherwise a PlatformRandom, including when it is null.
 */
package unnamed;

public abstract class AbstractRandom {

    public static final RandomSource FACTORY;
    public static final RandomFactory FACTORY_DEFAULT = new RandomFactory();

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextIntBounded(int bound);

    public abstract long nextRawLong();

    public AbstractRandom() {
    }

    public double nextDouble() {
        return nextDoubleInRange(0.0d, 1.0d);
    }

    public long nextLongInRange(long origin, long bound) {
        CommonUtils.checkLongRange(origin, bound);
        long range = bound - origin;
        if (range > 0L) {
            long offset;
            if ((-range & range) == range) {
                // the range is a power of two
                int low = (int) range;
                // Widths below 2^32 need floorLog2(low) bits, so 8 needs nextBits(3). Widths of
                // 2^33 or more take high bits from nextBits plus 32 low bits from nextInt. Exactly
                // 2^32 uses nextInt's 32 bits alone.
                int high = (int) (range >>> 32);
                if (low != 0) {
                    offset = nextBits(CommonUtils.floorLog2(low)) & 0xffffffffL;
                } else if (high != 1) {
                    offset = ((long) nextBits(CommonUtils.floorLog2(high)) << 32) + (nextInt() & 0xffffffffL);
                } else {
                    offset = nextInt() & 0xffffffffL;
                }
            } else {
                // Rejection sampling over non-negative 63-bit values. The check overflows negative
                // when bits lies in the incomplete top block, and that draw is discarded so every
                // offset stays equally likely.
                long bits;
                do {
                    bits = nextRawLong() >>> 1;
                    offset = bits % range;
                } while (range - 1L + (bits - offset) < 0L);
            }
            return origin + offset;
        }
        // A width that is not positive, as when bound - origin overflows, falls back to drawing
        // raw longs until one lies in [origin, bound).
        long value;
        do {
            value = nextRawLong();
        } while (origin > value || value >= bound);
        return value;
    }

    public double nextDoubleInRange(double origin, double bound) {

        CommonUtils.checkDoubleRange(origin, bound);

        double range = bound - origin;

        double result;

        // When both ends are finite but their difference overflows to infinity, halving each end
        // first keeps the arithmetic finite. For example, with origin -MAX_VALUE and bound
        // MAX_VALUE, halfRange is MAX_VALUE and the scaled sample is added twice.
        if (Double.isInfinite(range) && Math.abs(origin) <= Double.MAX_VALUE
                && Math.abs(bound) <= Double.MAX_VALUE) {

            double halfRange =
                    bound / 2 - origin / 2;

            double sample =
                    nextUnitDouble();

            result = origin + halfRange * sample
                    + halfRange * sample;

        } else {

            result =
                    origin + nextUnitDouble() * range;
        }

        // Rounding can land exactly on bound, so the result is pulled down to the largest double
        // below it to keep the range half-open.
        if (result >= bound) {
            return Math.nextAfter(
                    bound,
                    Double.NEGATIVE_INFINITY
            );
        }

        return result;
    }

    public abstract double nextUnitDouble();

    public AbstractRandom(int i) {
    }

    static {
        Integer sdkInt = SdkVersion.sdkInt;
        FACTORY = sdkInt != null && sdkInt.intValue() < 34 ? new LegacyRandom() : new PlatformRandom();
    }
}
