package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TileMode {
    private TileMode() {
    }

    public TileMode(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Clamp is the literal 0, while the other modes are read from TileModeConstants.
     */
    public final int getClamp_3opZhB0() {
        TileMode companion = TileModeConstants.Companion;
        return 0;
    }

    public final int getDecal_3opZhB0() {
        return TileModeConstants.Decal;
    }

    public final int getMirror_3opZhB0() {
        return TileModeConstants.Mirror;
    }

    public final int getRepeated_3opZhB0() {
        return TileModeConstants.Repeated;
    }
}
