// Stand-in for the Google Mobile Ads SDK's internal type for an ad's configuration (shipped name gw2); ads load nothing here, so it carries nothing.
package ads_mobile_sdk;

public class gw2 {
}
