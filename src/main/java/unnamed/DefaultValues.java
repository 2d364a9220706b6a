/*
 * Publishes the RewardedAdManager singleton as the interface constant DEFAULT.
 */
package unnamed;

public interface DefaultValues {
    RewardedAdManager DEFAULT = RewardedAdManager.INSTANCE;
}
