/*
 * Stateless holder whose serializer call returns the shared registry instance; the public
 * constructor ignores its marker and delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion8 {
    private SerializerCompanion8() {
    }

    public SerializerCompanion8(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Always returns the shared SerializerRegistry.INSTANCE.
     */
    public final KSerializer serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
