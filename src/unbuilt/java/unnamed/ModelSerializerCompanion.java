/*
 * Exposes one shared ModelSerializer through a companion object whose constructors are either
 * private or require a marker argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerCompanion {
    private ModelSerializerCompanion() {
    }

    /**
     * The marker value is ignored; this constructor only delegates to the private one.
     */
    public ModelSerializerCompanion(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Always returns the same shared ModelSerializer instance.
     */
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
