/*
 * Holder whose serializer() returns the shared ConfigSerializers.serializer instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderB {
    private SerializerHolderB() {
    }

    public SerializerHolderB(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return ConfigSerializers.serializer;
    }
}
