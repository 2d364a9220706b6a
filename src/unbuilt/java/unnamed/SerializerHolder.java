package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return cr7.a;
    }

    private SerializerHolder() {
    }

    public SerializerHolder(ax2 marker) {
        this();
    }
}
