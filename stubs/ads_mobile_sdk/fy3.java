// Stand-in for the Google Mobile Ads SDK's internal type for an ad's load state (shipped name fy3); ads load nothing here, so it carries nothing.
package ads_mobile_sdk;

public class fy3 {
}
