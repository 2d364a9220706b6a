/*
 * Hands out the shared serializer instance. Construction needs a marker and sets no state, so
 * serializer only returns Serializers.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory {
    private SerializerFactory() {
    }

    public SerializerFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return Serializers.INSTANCE;
    }
}
