/*
 * Companion that hands out the ConfigSerializer singleton; its marker-taking public constructor
 * simply delegates to the private one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerCompanion {
    private ConfigSerializerCompanion() {
    }

    public ConfigSerializerCompanion(final Marker constructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
