/*
 * Companion object whose serializer method returns the shared ProtoSerializer instance; the marker
 * constructor just delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }

    public final KSerializer serializer() {
        return ProtoSerializer.INSTANCE;
    }
}
