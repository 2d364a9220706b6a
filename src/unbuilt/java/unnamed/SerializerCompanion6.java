/*
 * Stateless companion whose serializer() returns the shared Serializer6 singleton rather than
 * making a new one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion6 {
    private SerializerCompanion6() {
    }

    public SerializerCompanion6(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return Serializer6.INSTANCE;
    }
}
