/*
 * Exposes AppOpenAdManager.INSTANCE as the shared defaultConfig constant.
 */
package unnamed;

public interface DefaultsHolder2 {
    AppOpenAdManager defaultConfig = AppOpenAdManager.INSTANCE;
}
