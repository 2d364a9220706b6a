/*
 * Singleton companion whose serializer() always returns SerializedModelSerializer.INSTANCE; the
 * private constructor leaves $$INSTANCE as the only instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion4 {
    static final SerializerCompanion4 $$INSTANCE = new SerializerCompanion4();

    private SerializerCompanion4() {
    }

    public final KSerializer serializer() {
        return SerializedModelSerializer.INSTANCE;
    }
}
