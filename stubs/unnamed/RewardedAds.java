// Stand-in for the Mobile Ads SDK's rewarded-ad preloader entry point (RewardedAds.manager).
package unnamed;

public final class RewardedAds {
    public static final RewardedAdLoader manager = new RewardedAdLoader();
}
