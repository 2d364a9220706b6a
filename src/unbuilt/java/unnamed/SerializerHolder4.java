package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    private SerializerHolder4() {
    }

    public SerializerHolder4(ax2 marker) {
        this();
    }

    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
