/*
 * Fills a mutable map with details of an exception thrown by an analytics plugin: the error text,
 * a plugin label, the configured write key and a fixed message. Both kind branches run identical
 * code, so kind does not change the result. Returning Unit lets it serve as a one-argument lambda.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Map;

public final class ExceptionEventMapper extends ContinuationLambdaBase implements Mapper {
    public final AnalyticsPlugin plugin;
    public final Throwable error;
    public final int kind;

    public ExceptionEventMapper(Throwable error, AnalyticsPlugin plugin, int kind) {
        super(1);
        this.kind = kind;
        this.error = error;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AnalyticsPlugin plugin = this.plugin;
        Throwable error = this.error;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                // Throws NullPointerException if the argument is null, before any entry is
                // written.
                map.getClass();
                map.put("error", error.toString());
                // A destination plugin with a non-empty key is labelled "Destination-" plus that
                // key; any other plugin, or a destination with an empty key, gets its type, a dash
                // and its Class string, which begins with "class ".
                if (!(plugin instanceof DestinationPlugin) || Intrinsics.areEqual(((DestinationPlugin) plugin).getKey(), "")) {
                    map.put("plugin", plugin.getType() + "-" + plugin.getClass());
                } else {
                    map.put("plugin", PluginType.Destination + "-" + ((DestinationPlugin) plugin).getKey());
                }
                // Reads through getAnalytics and its configuration, so this line throws if either
                // is null.
                map.put("writekey", plugin.getAnalytics().configuration.writeKey);
                map.put("message", "Exception executing plugin");
                return Unit.INSTANCE;
            default:
                Map map2 = (Map) obj;
                map2.getClass();
                map2.put("error", error.toString());
                if (!(plugin instanceof DestinationPlugin) || Intrinsics.areEqual(((DestinationPlugin) plugin).getKey(), "")) {
                    map2.put("plugin", plugin.getType() + "-" + plugin.getClass());
                } else {
                    map2.put("plugin", PluginType.Destination + "-" + ((DestinationPlugin) plugin).getKey());
                }
                map2.put("writekey", plugin.getAnalytics().configuration.writeKey);
                map2.put("message", "Exception executing plugin");
                return Unit.INSTANCE;
        }
    }
}
