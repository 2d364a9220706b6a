/*
 * Stateless holder that exposes four tile mode codes as int getters; each getter returns a fixed
 * constant, and no state is stored.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TileMode {
    private TileMode() {
    }

    public TileMode(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * The modes are Compose's TileMode values: Clamp 0, Repeated 1, Mirror 2, Decal 3.
     */
    public final int getClamp_3opZhB0() {
        return 0;
    }

    public final int getDecal_3opZhB0() {
        return 3;
    }

    public final int getMirror_3opZhB0() {
        return 2;
    }

    public final int getRepeated_3opZhB0() {
        return 1;
    }
}
