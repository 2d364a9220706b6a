/*
 * Creates a ConfiguredService for a context by adding the default components, then a component
 * holding that context, to a fresh builder and building it; nothing is kept between calls.
 */
package unnamed;

import android.content.Context;

/**
 * Moved out of AppContextUtils: nothing calls it, and its builder (a Markwon-style renderer with
 * its default and context components) exists nowhere; the callers use the Markwon stand-in.
 */
public abstract class AppContextUtilsRest {
    public static final ConfiguredService createService(Context context) {
        ConfiguredServiceBuilder builder = ConfiguredService.builder(context);
        builder.add(DefaultComponents.create());
        builder.add(new ContextComponent(context));
        return builder.build();
    }
}
