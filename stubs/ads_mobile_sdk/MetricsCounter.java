// Stand-in for the Google Mobile Ads SDK's internal metrics counter (ads_mobile_sdk.MetricsCounter): counts nothing.
package ads_mobile_sdk;

public final class MetricsCounter {
}
