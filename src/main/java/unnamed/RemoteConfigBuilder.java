/*
 * Collects what a RemoteConfigSnapshot needs and assembles it in build(). Loaders are wrapped in
 * Kotlin lazies, so none is created until first read, and a missing overrides object is replaced
 * by an empty one.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class RemoteConfigBuilder {
    public final Context appContext;
    public ConfigOverrides config;
    public final ConfigEnvironment environment;
    public final Object registry;

    public RemoteConfigBuilder(Context context) {
        // Only the application context is kept, so the snapshot does not hold on to the caller's
        // context itself.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.environment = ConfigEnvironment.INSTANCE;
        this.config = null;
        // The loader options: the stand-in takes the defaults.
        this.registry = null;
    }

    public final RemoteConfigSnapshot build() {
        // Both lazies use the same factory class with this builder and differ only in the 0 or 1
        // argument.
        Lazy lazy = LazyKt.lazy(new ConfigLoaderFactory(this, 0));
        Lazy lazy2 = LazyKt.lazy(new ConfigLoaderFactory(this, 1));
        Lazy lazy3 = LazyKt.lazy(new DefaultValueInitializer(3));
        // No event listener (the factory that makes none).
        Object assertions = null;
        ConfigOverrides converterRegistry = this.config;
        // Without explicit overrides, the same empty list fills all five slots.
        if (converterRegistry == null) {
            List converterRegistry2 = CollectionsKt.emptyList();
            converterRegistry = new ConfigOverrides(converterRegistry2, converterRegistry2, converterRegistry2, converterRegistry2, converterRegistry2);
        }
        // config is a public mutable field; build reads it at call time, so overrides set after
        // construction still apply.
        return new RemoteConfigSnapshot(this.appContext, this.environment, lazy, lazy2, lazy3, assertions, converterRegistry, this.registry);
    }
}
