package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerCompanion {
    private ModelSerializerCompanion() {
    }

    public ModelSerializerCompanion(ax2 marker) {
        this();
    }

    /**
     * Always returns the same shared ModelSerializer instance.
     */
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
