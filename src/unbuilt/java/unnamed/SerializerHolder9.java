package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder9 {

    private SerializerHolder9() {
    }

    public SerializerHolder9(ConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return SerializerRegistry.SERIALIZER;
    }
}
