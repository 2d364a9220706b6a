/*
 * Stateless holder: serializer() returns the static field cr7.a, and the marker constructor only
 * forwards to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return cr7.a;
    }

    private SerializerHolder() {
    }

    public SerializerHolder(DefaultConstructorMarker marker) {
        this();
    }
}
