package unnamed;

import kotlinx.serialization.KSerializer;

public final class Companion {
    private Companion() {
    }

    public Companion(ax2 marker) {
        this();
    }

    public final KSerializer serializer() {
        return ProtoSerializer.INSTANCE;
    }
}
