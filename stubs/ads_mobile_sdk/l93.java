// Stand-in for the Mobile Ads SDK's rewarded ad implementation (shipped name l93): b is its show controller.
package ads_mobile_sdk;

public class l93 implements unnamed.RewardedAdHandle {
    public final bq1 b = new bq1();
}
