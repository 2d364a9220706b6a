// Stand-in for the Google Mobile Ads SDK's internal owner (shipped name ha1): holds its target.
package ads_mobile_sdk;

public class ha1 {
    public Object c_2;
}
