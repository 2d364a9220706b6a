// Stand-in for Coil's RealImageLoader: keeps what its builder hands it; the stand-in loads no images.
package unnamed;

import android.content.Context;

import kotlin.Lazy;

public final class RemoteConfigSnapshot implements DependencyGraph {
    public final Context context;
    public final ConfigEnvironment defaults;
    public final Lazy memoryCache;
    public final Lazy diskCache;
    public final Lazy callFactory;
    public final Object eventListenerFactory;
    public final ConfigOverrides components;
    public final Object options;

    /**
     * Only stores its arguments, whereas Coil's RealImageLoader also adds its built-in mappers,
     * fetchers and decoders to the components it is given.
     */
    public RemoteConfigSnapshot(Context context, ConfigEnvironment defaults, Lazy memoryCache, Lazy diskCache, Lazy callFactory,
            Object eventListenerFactory, ConfigOverrides components, Object options) {
        this.context = context;
        this.defaults = defaults;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.callFactory = callFactory;
        this.eventListenerFactory = eventListenerFactory;
        this.components = components;
        this.options = options;
    }
}
