/*
 * Companion exposing serializer(), which builds a new SerializerHolder on each call and returns
 * the KSerializer that holder gives; the marker constructor only chains to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {
    private SerializerCompanion2() {
    }

    public SerializerCompanion2(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the serializer held by SerializerHolder.
     */
    private final KSerializer get$cachedSerializer() {
        return new SerializerHolder(null).serializer();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
