/*
 * Stateless companion that returns two packed long constants, an unspecified value and a zero
 * value, with no shared state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeCompanion {
    private SizeCompanion() {
    }

    public SizeCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final long getUnspecified_RKDOV3M() {
        // Both halves hold a float NaN.
        return 9205357640488583168L;
    }

    /**
     * With every bit clear, both halves read as 0.0f.
     */
    public final long getZero_RKDOV3M() {
        return 0L;
    }
}
