// Stand-in for the Google Mobile Ads SDK's internal session state (shipped as ads_mobile_sdk.SessionState; unnamed.SessionState is another class): holds nothing, since ads load nothing.
package ads_mobile_sdk;

public final class SessionState {
}
