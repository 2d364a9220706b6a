/*
 * Builds SdkSettings from a JSON object. parse decodes the optional "diagnostics" section with the
 * shared JsonProvider.json format. If decoding throws IllegalArgumentException, it logs the error
 * and drops the section, so a bad section yields settings with null diagnostics instead of
 * failing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.util.Log;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SdkSettingsParser {

    private SdkSettingsParser() {
    }

    public SdkSettingsParser(DefaultConstructorMarker marker) {
        this();
    }

    public final SdkSettings getDEFAULT() {
        return SdkSettings.DEFAULT;
    }

    /**
     * Returns null at once when key is absent from json.
     */
    private final <T> T section(JsonObject json, String key) {
        if (json.get(key) == null) {
            return null;
        }

        try {
            SerializationModule module = JsonProvider.json.module;
            ObjectsUtil.validate();
            throw null;
        } catch (IllegalArgumentException e) {
            Log.e("[Purchases] - ERROR", "Ignoring the '" + key + "' SDK setting: it could not be parsed.", e);
            return null;
        }
    }

    /**
     * A missing key and a failed decode both leave diagnostics null, and that null is passed
     * straight to the SdkSettings constructor.
     */
    public final SdkSettings parse(JsonObject json) {
        JsonElement element = json.get("diagnostics");
        Object diagnostics = null;
        if (element != null) {
            try {
                JsonFormat format = JsonProvider.json;
                diagnostics = format.decodeFromJsonElement((KSerializer) RequestUtils.serializerOf(DiagnosticsSettings.Companion.serializer()), element);
            } catch (IllegalArgumentException e) {
                Log.e("[Purchases] - ERROR", "Ignoring the 'diagnostics' SDK setting: it could not be parsed.", e);
            }
        }
        return new SdkSettings((DiagnosticsSettings) diagnostics);
    }

}
