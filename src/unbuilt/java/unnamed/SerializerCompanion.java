/*
 * Companion returning the ApiSerializer singleton; the marker-taking public constructor only
 * delegates to the private no-argument one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    private SerializerCompanion() {
    }

    public SerializerCompanion(final Marker constructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return ApiSerializer.INSTANCE;
    }
}
