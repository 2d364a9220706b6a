/*
 * Companion-style holder whose serializer() returns the shared GeneratedModelSerializer instance;
 * its marker constructor only delegates to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder5 {
    private SerializerHolder5() {
    }

    public SerializerHolder5(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return GeneratedModelSerializer.INSTANCE;
    }
}
