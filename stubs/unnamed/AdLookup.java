// Stand-in for RevenueCat's tracked poll of a preloaded rewarded ad: ads load nothing, so there is never one to take.
package unnamed;

public final class AdLookup {
    public static RewardedAdHandle take(RewardedAdLoader loader, String preloadId, String placement, ShowCallback callback) {
        return null;
    }
}
