/*
 * Interstitial that never shows anything: showAd always ends in an exception, reported through
 * LateinitErrors for interstitialAd.
 */
package unnamed;

import android.content.Context;

public final class UnavailableInterstitial implements Interstitial {
    public UnavailableInterstitial() {
    }

    @Override
    public final void showAd(Context context) {
        LateinitErrors.uninitialized("interstitialAd");
        throw null;
    }
}
