package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    private SerializerProvider2() {
    }

    public SerializerProvider2(aw2 defaultConstructorMarker) {
        this();
    }

    /**
     * Returns ky0.a on every call; nothing is built per call.
     */
    public final KSerializer serializer() {
        return ky0.a;
    }
}
