/*
 * Enriches each analytics event before the event moves on. It builds a user agent string from the
 * SDK configuration, the device info and the library info, and writes it into the event's context
 * JSON. It then drops the context's library entry, and adds the stored device token when the
 * context has no device.token value. setAnalytics must be called before getAnalytics, or an
 * uninitialized-property exception is thrown. deviceToken is volatile, so a value written on
 * another thread is seen by enrich.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.segment.analytics.kotlin.core.BaseEvent;
import com.segment.analytics.kotlin.core.Settings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class DeviceContextPlugin implements EventPlugin {
    public volatile String deviceToken;
    public ScreenStateHolder analytics;
    public final CompositeSource config;

    public DeviceContextPlugin(CompositeSource sdkConfig) {
        sdkConfig.getClass();
        this.config = sdkConfig;
    }

    @Override
    public BaseEvent enrich(BaseEvent event) {
        CompositeSource sdkConfig = this.config;
        sdkConfig.getClass();
        // The user agent is built in three parts: a fixed prefix followed by the config value's
        // string form, then the device part, then the library part.
        StringBuilder sb = new StringBuilder("Customer.io " + sdkConfig.config);
        DeviceInfo deviceInfo = sdkConfig.first;
        String brand = deviceInfo.getBrand();
        String model = deviceInfo.getModel();
        Integer sdkVersion = deviceInfo.getSdkVersion();
        // The device part has the form ' (brand model; sdkVersion)'; for example, brand Pixel,
        // model 7 and SDK 34 give ' (Pixel 7; 34)'. A null SDK version is appended as the text
        // null.
        StringBuilder userAgentBuilder = sb.append(StringConcat.builderOf(" (", brand, " ", model, "; ").append(sdkVersion).append(")").toString());
        KeyedOption libraryInfo = sdkConfig.second;
        String label = libraryInfo.getLabel();
        String key = libraryInfo.getKey();
        // The library part is ' label/key', and a null key falls back to 0.0.0; for example, label
        // sdk with no key gives ' sdk/0.0.0'.
        JsonPrimitive userAgent = JsonValues.primitive(userAgentBuilder.append(" " + label + "/" + (key == null ? "0.0.0" : key)).toString());
        userAgent.getClass();
        Map map = new LinkedHashMap<>();
        // The immutable context is copied into a LinkedHashMap, which keeps the entry order and
        // lets userAgent be added; the getClass calls throw on a null key or value.
        for (Map.Entry entry : (Set<Map.Entry>) event.getContext().content.entrySet()) {
            String entryKey = (String) entry.getKey();
            JsonElement entryValue = (JsonElement) entry.getValue();
            entryKey.getClass();
            entryValue.getClass();
            JsonElement previous = (JsonElement) map.put(entryKey, entryValue);
        }
        // put replaces any existing userAgent entry instead of adding a second one.
        JsonElement previous = (JsonElement) map.put("userAgent", userAgent);
        event.setContext(new JsonObject(map));
        JsonObject context = event.getContext();
        Map filtered = new LinkedHashMap<>();
        // A second copy drops the library key and keeps every other entry in its original order.
        for (Map.Entry entry : (Set<Map.Entry>) context.content.entrySet()) {
            if (!Intrinsics.areEqual((String) entry.getKey(), "library")) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        event.setContext(new JsonObject(filtered));
        // Splits the path at the dot into device and token and takes the first value found there;
        // the cast assumes that value is a JSON primitive.
        JsonPrimitive element = (JsonPrimitive) CollectionHelpers.firstOrNull(ActivityHelper.valuesAtPath(event.getContext(),
                StringUtils2.split("device.token", new char[]{'.'}, 6)));
        // The stored token is added only when the context has no such primitive, or its content is
        // null; an existing device token is left untouched.
        if (element == null || element.getContent() == null) {
            // The volatile field is read once into a local, so the null check and the write use
            // the same value.
            String token = deviceToken;
            if (token != null) {
                JsonFormat.Default.getClass();
                SerializersRegistry registry = SerializersRegistry.INSTANCE;
                // Writes the stored token into the event context under the key token.
                CoroutineResults.putContextValue(event, "token", token);
            }
        }

        return event;
    }

    @Override
    public void setAnalytics(ScreenStateHolder analytics2) {
        this.analytics = analytics2;
    }

    @Override
    public PluginType getType() {
        // Registers this plugin for the Before stage of the plugin pipeline.
        return PluginType.Before;
    }

    /**
     * Shutdown does nothing here.
     */
    @Override
    public void shutdown() {
    }

    @Override
    public void configure(Settings settings, int index) {
        // Settings handling is delegated entirely to FileSources.applySettings, with the same
        // arguments.
        FileSources.applySettings(settings, index);
    }

    @Override
    public ScreenStateHolder getAnalytics() {
        ScreenStateHolder holder = this.analytics;
        if (holder != null) {
            return holder;
        }
        // Throws when setAnalytics has not been called yet, so the throw null after it is not
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
