/*
 * Scales bitmap dimensions down to fit a longest-side and a pixel-count limit, and clamps a page
 * index into a page count's range.
 */
package unnamed;

public final class BitmapPageLimits {

    private BitmapPageLimits() {
    }

    public BitmapPageLimits(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final kotlin.Pair limitBitmapDimensions$app(int i, int i2) {
        // The scale is the smallest of 1, 4096 over the longer side, and the root of 4,000,000
        // over the area; 8000x3000 gives about 0.408, so 3265x1224.
        double min = Math.min(1.0d, Math.min(4096.0d / ((double) Math.max(i, i2)), Math.sqrt(4000000.0d / ((long) i * i2))));
        int i3 = (int) (i * min);
        Integer numValueOf = Integer.valueOf(i3 >= 1 ? i3 : 1);
        int i4 = (int) (i2 * min);
        return new kotlin.Pair(numValueOf, Integer.valueOf(i4 >= 1 ? i4 : 1));
    }

    public final Integer resolveSafePageIndex$app(int i, int i2) {
        if (i2 <= 0) {
            return null;
        }
        return Integer.valueOf(kotlin.ranges.RangesKt.coerceIn(i, 0, i2 - 1));
    }
}
