// Stand-in for the Google Mobile Ads SDK's internal view references (ads_mobile_sdk.ViewReferences): four weakly held views.
package ads_mobile_sdk;

import java.lang.ref.WeakReference;

public final class ViewReferences {
    public WeakReference first;
    public WeakReference second;
    public WeakReference third;
    public WeakReference fourth;
}
