package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeCompanion {
    private SizeCompanion() {
    }

    public SizeCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final long getUnspecified_RKDOV3M() {
        return PackedSize.UNSPECIFIED;
    }

    public final long getZero_RKDOV3M() {
        int marker = PackedSize.ZERO_FLAG;
        return 0L;
    }
}
