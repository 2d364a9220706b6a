/*
 * Returns the shared JSON format from JsonHolder and the JsonSettingsSerializer singleton; the
 * marker-taking constructor just delegates to the private one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class JsonSettingsCompanion {
    private JsonSettingsCompanion() {
    }

    public JsonSettingsCompanion(final Marker constructorMarker) {
        this();
    }

    public final JsonFormat getJson() {
        return JsonHolder.json;
    }

    public final KSerializer serializer() {
        return JsonSettingsSerializer.INSTANCE;
    }
}
