/*
 * An analytics plugin in the Before stage that copies each event's entries from event.d() and adds
 * a "library" object plus this plugin's instanceId. setup must run first, because it stores the
 * client and builds the library object that has name analytics-kotlin and version 1.24.1. Until
 * then, execute and getAnalytics throw through throwUninitialized. The result is written back with
 * event.l, and the same event object is returned.
 */
package unnamed;

import com.segment.analytics.kotlin.core.Settings;

import java.util.LinkedHashMap;

public final class LibraryContextPlugin implements AnalyticsPlugin {
    public static final LibraryContextPluginCompanion Companion = new LibraryContextPluginCompanion(null);
    public AnalyticsClient analytics;
    public kotlinx.serialization.json.c library;
    /**
     * Made once per plugin instance, so every event passing through this plugin carries the same
     * id.
     */
    public final String instanceId = StringConcat.generateId();

    @Override
    public final com.segment.analytics.kotlin.core.a execute(com.segment.analytics.kotlin.core.a event) {
        JsonMapBuilder builder = new JsonMapBuilder(0);
        // The event's existing entries are copied first, and the two added keys are put after
        // them.
        JsonMaps.putAll(builder, event.d());
        kotlinx.serialization.json.c libraryInfo = this.library;
        if (libraryInfo == null) {
            KotlinChecks.throwUninitialized("library");
            throw null;
        }
        builder.put(libraryInfo, "library");
        builder.put(JsonValues.ofString(this.instanceId), "instanceId");
        // The rebuilt map goes back onto the same event object, and that object is returned, so
        // the change is made in place.
        event.l(builder.build());
        return event;
    }

    @Override
    public final AnalyticsClient getAnalytics() {
        AnalyticsClient client = this.analytics;
        if (client != null) {
            return client;
        }
        KotlinChecks.throwUninitialized("analytics");
        throw null;
    }

    @Override
    public final PluginType getType() {
        return PluginType.Before;
    }

    @Override
    public final void setup(AnalyticsClient analytics) {
        this.analytics = analytics;
        LinkedHashMap map = new LinkedHashMap<>();
        StringsHelper.putJsonString("analytics-kotlin", map, "name");
        StringsHelper.putJsonString("1.24.1", map, "version");
        this.library = new kotlinx.serialization.json.c(map);
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void update(Settings settings, int type) {
        // Settings updates go to the shared default handling and are not changed here.
        PluginDefaults.update(settings, type);
    }
}
