// Stand-in for the Google Mobile Ads SDK's internal shared defaults (ads_mobile_sdk.SharedDefaults): one instance.
package ads_mobile_sdk;

public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();

    private SharedDefaults() {
    }
}
