// Stand-in for the Mobile Ads SDK's full-screen ad state (shipped name cn0): o is the ad event callback the app sets.
package ads_mobile_sdk;

public class cn0 {
    public Object o;
}
