/*
 * Decides, once per instance, whether to put a loaded advert in front of the editor. loadedAd and
 * shown are shared with the inner AdLoader through the instance.
 */
package unnamed

import mivirio.cvbuilder.MainActivity

/**
 * For a user who came from onboarding without answering the ad consent: on the editor's first
 * start, an advert may be shown in front of it ([onShow] when it opens, [onDone] when it is gone).
 * Plus users and users who were not in onboarding see none.
 */
class OnboardingAdConsentFallback(
    private val activity: MainActivity,
    private val entitlements: Entitlements,
    @JvmField val enabled: Boolean,
    private val onShow: () -> Any,
    private val onDone: () -> Any,
) {
    @JvmField var loadedAd: Any? = null

    @JvmField var shown = false

    @JvmField val adLoader = AdLoader()

    fun onActivityStart() {
        // Once shown is true, every later call returns here. shown is set only after an ad was
        // found loaded.
        if (!enabled || shown || entitlements.isPro()) return
        loadedAd ?: return
        shown = true
        onShow()
        // Clearing the reference makes AdLoader.isLoaded report false from here on.
        loadedAd = null
        onDone()
    }

    /** Loads the fallback advert; the ad stand-ins serve none. */
    inner class AdLoader {
        fun isLoaded(): Boolean = loadedAd != null
    }
}
