/*
 * Exposes three integer getters: one always returns 0, and the other two return the X and Y values
 * defined on AnchorKind.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Anchor {
    public final int getNone_nZO2Niw() {
        Anchor none = AnchorKind.Companion;
        return 0;
    }

    public final int getX_nZO2Niw() {
        return AnchorKind.X;
    }

    public final int getY_nZO2Niw() {
        return AnchorKind.Y;
    }

    private Anchor() {
    }

    public Anchor(DefaultConstructorMarker marker) {
        this();
    }
}
