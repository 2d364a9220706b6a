/*
 * Gives callers the shared generated serializer through an instance of this holder, which is
 * otherwise stateless.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder7 {
    private SerializerHolder7() {
    }

    /**
     * The marker is ignored; it only sets this public constructor apart from the private
     * no-argument one.
     */
    public SerializerHolder7(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Always returns the same shared generated serializer.
     */
    public final KSerializer serializer() {
        return GeneratedSerializer.instance;
    }
}
