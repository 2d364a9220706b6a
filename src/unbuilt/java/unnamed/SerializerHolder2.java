/*
 * Stateless holder whose serializer() returns the current value of SerializableValue's shared
 * cached-serializer delegate; the public marker constructor only forwards to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    private SerializerHolder2() {}

    public SerializerHolder2(DefaultConstructorMarker marker) {
        this();
    }

    private final KSerializer getCachedSerializer() {
        // The cast requires the delegate's value to be a KSerializer, or a ClassCastException is
        // thrown.
        return (KSerializer)SerializableValue.getCachedSerializerDelegate().getValue();
    }

    /**
     * Every call returns whatever the shared delegate holds.
     */
    public final KSerializer serializer() {
        return getCachedSerializer();
    }
}
