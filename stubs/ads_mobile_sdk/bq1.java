// Stand-in for the Mobile Ads SDK's full-screen ad controller (shipped name bq1): j() gives its state, a(activity) shows the ad, which here shows nothing.
package ads_mobile_sdk;

import android.app.Activity;

public class bq1 {
    private final cn0 state = new cn0();

    public cn0 j() {
        return state;
    }

    public void a(Activity activity) {
    }
}
