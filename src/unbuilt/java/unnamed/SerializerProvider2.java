/*
 * Companion-style holder whose serializer() returns the shared ky0.a instance. The marker
 * constructor delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    private SerializerProvider2() {
    }

    public SerializerProvider2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return ky0.a;
    }
}
