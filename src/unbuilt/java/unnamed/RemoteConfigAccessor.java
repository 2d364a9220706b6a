/*
 * Singleton that, on each call, fetches ConfigValues from the provider of the current injector's
 * ConfigValuesEntryPoint, cast to AppComponent.
 */
package unnamed;

public final class RemoteConfigAccessor {
    static final RemoteConfigAccessor $$INSTANCE = new RemoteConfigAccessor();

    private RemoteConfigAccessor() {
    }

    public final ConfigValues getInstance() {
        Object object = ((AppComponent) (ConfigValuesEntryPoint) Injector.current().entryPoint(ConfigValuesEntryPoint.class)).configValuesProvider.get();
        return (ConfigValues)object;
    }
}
