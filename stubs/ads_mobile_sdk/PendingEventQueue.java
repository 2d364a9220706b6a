// Stand-in for the Google Mobile Ads SDK's internal queue of pending events (shipped as ads_mobile_sdk.PendingEventQueue): holds nothing, since ads load nothing.
package ads_mobile_sdk;

public final class PendingEventQueue {
}
