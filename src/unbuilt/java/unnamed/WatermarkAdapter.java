/*
 * Hands the configuration's ad markup to its base adapter and applies watermark settings to the ad
 * config; construction only forwards the mediation config and factory.
 */
package unnamed;

import android.text.TextUtils;

import com.vungle.ads.AdConfig;

public final class WatermarkAdapter extends VungleAdapterBase {
    @Override
    public final String getAdMarkup(AdConfiguration adConfiguration) {
        return adConfiguration.adMarkup;
    }

    @Override
    public final void applyConfig(AdConfig adConfig, AdConfiguration adConfiguration) {
        // getClass throws on a null configuration before the ad config is touched.
        adConfiguration.getClass();
        if (!TextUtils.isEmpty("")) {
            adConfig.setWatermark("");
        }
    }

    public WatermarkAdapter(MediationConfig mediationConfig, VungleFactory vungleFactory) {
        super(mediationConfig, vungleFactory);
    }
}
