package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder5 {
    private SerializerHolder5() {
    }

    public SerializerHolder5(ConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return GeneratedModelSerializer.INSTANCE;
    }
}
