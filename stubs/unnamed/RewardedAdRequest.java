// Stand-in for the Mobile Ads SDK's rewarded preload configuration: wraps the ad request.
package unnamed;

public final class RewardedAdRequest {
    public final AdRequestConfig config;

    public RewardedAdRequest(AdRequestConfig config) {
        this.config = config;
    }
}
