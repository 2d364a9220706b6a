/*
 * Checks the pure helpers of BitmapPageLimits, built with null, which cap preview bitmap sizes and
 * choose a valid page index. The $app suffix is how Kotlin internal members are named from Java.
 */
package mivirio.cvbuilder.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.Pair;
import org.junit.Test;
import unnamed.BitmapPageLimits;

/** The preview's page bitmaps: size caps and the page index it falls back to. */
public class BitmapPageLimitsTest {

    private final BitmapPageLimits limits = new BitmapPageLimits(null);

    @Test
    public void longSideAndAreaAreCappedWithoutUpscaling() {
        // A 5000 × 1000 page hits the 4096 long-side cap. The scale 4096 / 5000 = 0.8192 makes the
        // height 819.2, kept as 819.
        assertEquals(new Pair<>(4096, 819), limits.limitBitmapDimensions$app(5000, 1000));
        // An A4 page at 3x (1785 x 2526) holds 4.5 million pixels: the area cap shrinks it.
        Pair<?, ?> a4 = limits.limitBitmapDimensions$app(1785, 2526);
        // Only the area bound is asserted here, not exact dimensions.
        assertEquals(true, (Integer) a4.getFirst() * (Integer) a4.getSecond() <= 4_000_000);
        // A page inside both caps keeps its size, which shows there is no upscaling.
        assertEquals(new Pair<>(595, 842), limits.limitBitmapDimensions$app(595, 842));
    }

    @Test
    public void pageIndexIsClampedIntoTheDocument() {
        // An index past the end clamps to the last page (7 with 3 pages gives 2), and a negative
        // one clamps to the first. An empty document has no page, so the result is null.
        assertEquals(Integer.valueOf(2), limits.resolveSafePageIndex$app(7, 3));
        assertEquals(Integer.valueOf(0), limits.resolveSafePageIndex$app(-1, 3));
        assertNull(limits.resolveSafePageIndex$app(0, 0));
    }
}
