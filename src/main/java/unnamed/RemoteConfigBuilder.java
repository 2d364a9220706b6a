package unnamed;

import android.content.Context;

public final class RemoteConfigBuilder {
    public final Context appContext;
    public ConfigOverrides config;
    public final ConfigEnvironment environment;
    public final ValueProviderFactory registry;

    /**
     * Holds only the application context, so an activity passed here is not retained.
     */
    public RemoteConfigBuilder(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.environment = DefaultEnvironment.INSTANCE;
        this.config = null;
        ConfigPolicy[] policies = ConfigPolicy.$VALUES;
        this.registry = new ValueProviderFactory(17);
    }

    public final RemoteConfigSnapshot build() {
        // The three loaders are wrapped in Lazy instead of being built here in build.
        Lazy lazy = new Lazy(new ConfigLoaderFactory(this, 0));
        Lazy lazy2 = new Lazy(new ConfigLoaderFactory(this, 1));
        Lazy lazy3 = new Lazy(new DefaultValueInitializer(3));
        Assertions assertions = ProviderDefaults.defaultProvider;
        ConfigOverrides converterRegistry = this.config;
        // Without explicit overrides, the same ConverterRegistry instance fills all five slots.
        if (converterRegistry == null) {
            ConverterRegistry converterRegistry2 = ConverterRegistry.INSTANCE;
            converterRegistry = new ConfigOverrides(converterRegistry2, converterRegistry2, converterRegistry2, converterRegistry2, converterRegistry2);
        }
        return new RemoteConfigSnapshot(this.appContext, this.environment, lazy, lazy2, lazy3, assertions, converterRegistry, this.registry);
    }
}
