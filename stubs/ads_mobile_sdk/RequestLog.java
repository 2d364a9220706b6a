// Stand-in for the Google Mobile Ads SDK's internal request log (ads_mobile_sdk.RequestLog): records nothing.
package ads_mobile_sdk;

public final class RequestLog {
}
