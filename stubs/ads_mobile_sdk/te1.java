// Stand-in for the Google Mobile Ads SDK's internal wrapper (shipped name te1): a target and whether it is enabled.
package ads_mobile_sdk;

public class te1 {
    public final Object target;
    public final boolean enabled;

    public te1(Object target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }
}
