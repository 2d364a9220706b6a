// Stand-in for RevenueCat's tracking wrapper around a rewarded preload callback: hands the load results on to the app's callback.
package unnamed;

public final class RewardedLoadListener {
    public final LoadCallback callback;
    public final String adFormat;
    public final String placement;
    public final String adUnitId;

    public RewardedLoadListener(LoadCallback callback, String adFormat, String placement, String adUnitId) {
        this.callback = callback;
        this.adFormat = adFormat;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    public void onAdPreloaded(String preloadId) {
        // Only forwards the call, while the SDK's tracking wrapper also reports the load result to
        // RevenueCat's ad tracking.
        callback.onAdPreloaded(preloadId);
    }

    public void onAdFailedToPreload(String preloadId) {
        callback.onAdFailedToPreload(preloadId);
    }
}
