// Stand-in for the Google Mobile Ads SDK's internal type for an ad's event listener (shipped name l2); ads load nothing here, so it carries nothing.
package ads_mobile_sdk;

public class l2 {
}
