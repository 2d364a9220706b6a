/*
 * Declares the abstract contract an ad implementation fills in: building ad views, banners and
 * interstitials, reacting to actions, results, failures, configuration updates and finished
 * requests, resetting itself, and reporting an int state.
 */
package unnamed;

import android.app.Activity;

public abstract class AdDelegate {

    public abstract void handleAdAction(AdAction adAction, AdResult adResult);

    public abstract void reset();

    public abstract AdHandle createAdView(String str);

    public abstract void notifyAdResult(AdResult adResult, bi adListener);

    public abstract AdHandle createBanner(Activity activity, ObjectPool objectPool, AdResult adResult);

    public abstract int getState();

    public abstract void onFailure(bv0 adError);

    public abstract void onConfigUpdate(StructureCompat structureCompat, AdConfig adConfig);

    public abstract void onRequestComplete(AdRequestInfo adRequestInfo, AdResponse adResponse);

    public abstract AdHandle createInterstitial(Activity activity, AdOptions adOptions);
}
