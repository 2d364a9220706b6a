/*
 * Gives access to a serializer: each serializer() call creates a new SerializerHolder with a null
 * argument and returns its serializer.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    private SerializerAccess() {}

    public SerializerAccess(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * @return the serializer held by {@link SerializerHolder}
     */
    public final KSerializer serializer() {
        return new SerializerHolder(null).serializer();
    }
}
