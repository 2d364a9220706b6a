/*
 * Companion-style holder whose serializer() always returns the shared UiSerializers instance. The
 * marker constructor only forwards to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion9 {
    private SerializerCompanion9() {
    }

    public SerializerCompanion9(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return UiSerializers.INSTANCE;
    }
}
