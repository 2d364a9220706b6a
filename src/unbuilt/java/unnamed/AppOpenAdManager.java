/*
 * Acts as the single app-open ad preloader on top of AdPreloader, fixed to the APP_OPEN format.
 * Most overrides null-check the placement id and then forward to the superclass. pollAd instead
 * takes a loader from a component graph and blocks until that loader returns an ad response. It
 * wraps the response for the caller, or returns null when there is none.
 */
package unnamed;

import java.util.Map;

public final class AppOpenAdManager extends AdPreloader {
    /**
     * The only instance, since the constructor is private.
     */
    static final AppOpenAdManager INSTANCE = new AppOpenAdManager();

    private AppOpenAdManager() {
        super(ads_mobile_sdk.a83.APP_OPEN);
    }

    @Override
    public boolean destroy(String placementId) {
        // getClass() serves as a null check, so a null placement id throws NullPointerException
        // before the superclass sees it.
        placementId.getClass();
        return super.destroy(placementId);
    }

    @Override
    public void destroyAll() {
        super.destroyAll();
    }

    @Override
    public PreloadConfig getConfiguration(String placementId) {
        placementId.getClass();
        return super.getConfiguration(placementId);
    }

    @Override
    public Map<String, PreloadConfig> getConfigurations() {
        return super.getConfigurations();
    }

    @Override
    public int getNumAdsAvailable(String placementId) {
        placementId.getClass();
        return super.getNumAdsAvailable(placementId);
    }

    @Override
    public boolean isAdAvailable(String placementId) {
        placementId.getClass();
        return super.isAdAvailable(placementId);
    }

    @Override
    public AdResponseInfo peekAdResponseInfo(String placementId) {
        placementId.getClass();
        return super.peekAdResponseInfo(placementId);
    }

    /**
     * Blocks the calling thread until the loader's task finishes, so it should not run where
     * blocking is not allowed.
     */
    public PolledAppOpenAd pollAd(String placementId) {
        placementId.getClass();
        // Reading this static field makes sure the state class is initialized before the loader is
        // looked up.
        MobileAdsState.INSTANCE.getClass();
        ads_mobile_sdk.dw2 loader = (ads_mobile_sdk.dw2) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).J1.get();
        loader.getClass();
        ads_mobile_sdk.xl1 response = (ads_mobile_sdk.xl1) BlockingCalls.runBlocking(new ads_mobile_sdk.my3(),
                new ads_mobile_sdk.ju2(loader, placementId, null, 0));
        if (response != null) {
            // A null response means no ad is ready for the placement, and the caller gets null
            // instead of a wrapper.
            return new ads_mobile_sdk.cl(response);
        }
        return null;
    }

    public final Object pollAd_2(String placementId) {
        return pollAd(placementId);
    }

    /**
     * The two-argument form starts preloading with no listener by passing null through.
     */
    public boolean start(String placementId, PreloadConfig config) {
        placementId.getClass();
        config.getClass();
        return super.start(placementId, config, null);
    }

    @Override
    public boolean start(String placementId, PreloadConfig config, PreloadListener listener) {
        placementId.getClass();
        config.getClass();
        return super.start(placementId, config, listener);
    }
}
