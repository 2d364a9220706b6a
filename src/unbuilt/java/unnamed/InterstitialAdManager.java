/*
 * Singleton preloader for interstitial ads, built with the interstitial format. It forwards each
 * AdPreloaderBase operation unchanged to the base class. Its own addition is polling: pollAd and
 * pollInterstitialAd fetch a preloaded ad for a given id string, block the calling thread until
 * the lookup finishes, and wrap a found ad in a PolledInterstitialAd. The two-argument start
 * forwards with a null listener.
 */
package unnamed;

import java.util.Map;

public final class InterstitialAdManager extends AdPreloaderBase {
    /**
     * Package-private single instance; the private constructor prevents others.
     */
    static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private InterstitialAdManager() {
        super(ads_mobile_sdk.a83.INTERSTITIAL);
    }

    @Override // unnamed.AdPreloaderBase
    public boolean destroy(String str) {
        return super.destroy(str);
    }

    @Override // unnamed.AdPreloaderBase
    public void destroyAll() {
        super.destroyAll();
    }

    @Override // unnamed.AdPreloaderBase
    public PreloadConfig getConfiguration(String str) {
        return super.getConfiguration(str);
    }

    @Override // unnamed.AdPreloaderBase
    public Map<String, PreloadConfig> getConfigurations() {
        return super.getConfigurations();
    }

    @Override // unnamed.AdPreloaderBase
    public int getNumAdsAvailable(String str) {
        return super.getNumAdsAvailable(str);
    }

    @Override // unnamed.AdPreloaderBase
    public boolean isAdAvailable(String str) {
        return super.isAdAvailable(str);
    }

    @Override // unnamed.AdPreloaderBase
    public AdResponseInfo peekAdResponseInfo(String str) {
        return super.peekAdResponseInfo(str);
    }

    /**
     * Returns the same value as pollInterstitialAd, typed as Object.
     */
    public final Object pollAd(String str) {
        return pollInterstitialAd(str);
    }

    public PolledInterstitialAd pollInterstitialAd(String str) {
        SdkState.INSTANCE.getClass();
        // Looks up the ad source from the SDK component through its J1 provider on every poll
        // rather than caching it.
        ads_mobile_sdk.dw2 dw = (ads_mobile_sdk.dw2) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).J1.get();
        // Polls the preloaded ad synchronously.
        LoadedAd loadedAd = (LoadedAd) BlockingRunner.runBlocking(new ads_mobile_sdk.my3(), new ads_mobile_sdk.ju2(dw, str, null, 1));
        // A null result means no ad was ready for this id; it is passed back as null rather than
        // wrapped.
        if (loadedAd != null) {
            return new ads_mobile_sdk.tq1(loadedAd);
        }
        return null;
    }

    public boolean start(String str, PreloadConfig preloadConfig) {
        return super.start(str, preloadConfig, null);
    }

    @Override // unnamed.AdPreloaderBase
    public boolean start(String str, PreloadConfig preloadConfig, PreloadListener preloadListener) {
        return super.start(str, preloadConfig, preloadListener);
    }
}
