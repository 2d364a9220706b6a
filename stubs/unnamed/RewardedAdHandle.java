// Stand-in for the Mobile Ads SDK's rewarded ad (the shipped ads_mobile_sdk.l93 is its implementation).
package unnamed;

public interface RewardedAdHandle {
}
