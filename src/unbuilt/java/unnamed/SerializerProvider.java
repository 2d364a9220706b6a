/*
 * Holder whose serializer() always returns the same shared DataSerializer instance; outside code
 * can create it only through the marker constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    private SerializerProvider() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored.
     */
    public SerializerProvider(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
