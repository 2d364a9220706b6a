// Stand-in for the Google Mobile Ads SDK's internal config cache (shipped as ads_mobile_sdk.ConfigCache; unnamed.ConfigCache is another class): holds nothing, since ads load nothing.
package ads_mobile_sdk;

public final class ConfigCache {
}
