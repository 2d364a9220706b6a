/*
 * Singleton whose getDefault returns the shared DefaultConfigs.DEFAULT instance.
 */
package unnamed;

public final class DefaultsProvider {

    static final DefaultsProvider $$INSTANCE = new DefaultsProvider();

    private DefaultsProvider() {
    }

    public final DefaultsConfig getDefault() {
        return DefaultConfigs.DEFAULT;
    }
}
