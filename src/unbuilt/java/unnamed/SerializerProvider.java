package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    private SerializerProvider() {
    }

    /**
     * The ax2 argument is ignored.
     */
    public SerializerProvider(ax2 marker) {
        this();
    }

    /**
     * Always returns the same DataSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
