package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion6 {
    private SerializerCompanion6() {
    }

    public SerializerCompanion6(aw2 marker) {
        this();
    }

    public final KSerializer serializer() {
        return Serializer6.INSTANCE;
    }
}
