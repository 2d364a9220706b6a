/*
 * Holder whose serializer() returns the shared SerializerRegistry.SERIALIZER; the marker
 * constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder9 {

    private SerializerHolder9() {
    }

    public SerializerHolder9(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return SerializerRegistry.SERIALIZER;
    }
}
