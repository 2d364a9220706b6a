/*
 * Companion-style accessor whose serializer() returns the PayloadSerializer singleton; the public
 * constructor only forwards to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder6 {
    private SerializerHolder6() {
    }

    public SerializerHolder6(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
