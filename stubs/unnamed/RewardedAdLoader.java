// Stand-in for the Mobile Ads SDK's rewarded-ad preloader: ads load nothing, so no preload starts and none is available.
package unnamed;

public final class RewardedAdLoader {
    /** Starts preloading ads for the placement; answers false: nothing can load here. */
    public boolean start(String placement, RewardedAdRequest request, RewardedLoadListener listener) {
        return false;
    }

    public boolean isAdAvailable(String placement) {
        return false;
    }

    public void destroy(String placement) {
    }
}
