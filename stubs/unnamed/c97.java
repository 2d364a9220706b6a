// Stand-in for the Google Mobile Ads SDK's attestation entry (shipped name c97): no attestation is made, since ads load nothing.
package unnamed;

import android.content.Context;

public final class c97 {
    private c97() {
    }

    public static void h(Context context, String mechanism, ads_mobile_sdk.ra request) {
    }
}
