// Stand-in for the Google Mobile Ads SDK's internal type for an ad request being processed (shipped name pz2); ads load nothing here, so it carries nothing.
package ads_mobile_sdk;

public class pz2 {
}
