/*
 * Stateless holder whose serializer() returns the shared SerializerObject.INSTANCE; the marker
 * constructor only forwards to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    private SerializerHolder4() {
    }

    public SerializerHolder4(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
