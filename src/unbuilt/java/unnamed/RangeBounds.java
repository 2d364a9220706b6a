/*
 * Exposes BoundedRange limits: getHigh returns BoundedRange.HIGH and getLow always returns 0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeBounds {
    private RangeBounds() {
    }

    /**
     * Constructor taking a marker that just delegates to the private one.
     */
    public RangeBounds(DefaultConstructorMarker marker) {
        this();
    }

    public final int getHigh() {
        return BoundedRange.HIGH;
    }

    public final int getLow() {
        RangeBounds companion = BoundedRange.Companion;
        return 0;
    }
}
