/*
 * Holder whose getter returns Compose's unspecified color sentinel; the marker constructor only
 * delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorDefaults2 {

    private ColorDefaults2() {
    }

    public final long getUnspecified_L26CHvs() {
        return androidx.compose.ui.graphics.Color.Unspecified;
    }

    public ColorDefaults2(DefaultConstructorMarker marker) {
        this();
    }
}
