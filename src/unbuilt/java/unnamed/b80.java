/*
 * Helper whose one method maps an orientation for right-to-left layouts. With isRtl set, the value
 * at ordinal 2 becomes END and the value at ordinal 3 becomes START; other values and every
 * non-RTL call return the input.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class b80 {
    public b80(DefaultConstructorMarker marker) {
        this();
    }

    private b80() {
    }

    // Swaps the two horizontal orientations for right-to-left layouts.
    public final c80 getRTLSupportOrientation$balloon_release(c80 orientation, boolean isRtl) {
        // A null orientation throws NullPointerException here.
        orientation.getClass();
        if (isRtl) {
            int ordinal = orientation.ordinal();
            return ordinal != 2 ? ordinal != 3 ? orientation : c80.START : c80.END;
        }
        return orientation;
    }
}
