/*
 * Wraps one MainActivity and a fixed case index in a no-argument function, so one class can stand
 * for many separate actions. Each invoke runs only the branch picked by caseIndex. Branches 0, 1,
 * 5 and 6 act on the activity and return Unit. The other branches build helpers, check ad state or
 * hand back views from the activity's binding.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public final class MainActivityAction implements Function0<Object> {
    /**
     * Set once in the constructor; picks the branch that every invoke call runs.
     */
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        // Only indices 0 to 10 (but 3 and 8) have their own case. Any other value, including a
        // negative one, falls to default and returns the navigation header.
        switch (i) {
            case 0:
                AppServices.getCredentialProvider().showAssistantInMain(activity);
                return unit;
            // Runs the same call as case 0.
            case 1:
                AppServices.getCredentialProvider().showAssistantInMain(activity);
                return unit;
            case 2:
                return new DownloadWatcher(activity);
            case 4:
                return new LoadingIndicator(activity);
            case 5:
                // An advert opens in front of the editor.
                activity.editorEntryObserver.onLeave();
                return unit;
            case 6:
                activity.editorEntryObserver.onReturn();
                return unit;
            case 7: {
                OnboardingAdConsentFallback fallback = activity.onboardingAdConsentFallback;
                if (fallback != null) {
                    // True if the fallback already holds a loaded ad, or if it is enabled, not yet
                    // shown and its loader reports a loaded ad, or if the loading indicator is
                    // active. For example, with no loaded ad, enabled true, shown false, loader
                    // not loaded and indicator inactive, the result is false.
                    return Boolean.valueOf(fallback.loadedAd != null || (fallback.enabled && !fallback.shown && fallback.adLoader.isLoaded()) || activity.getLoadingIndicator().isActive());
                }
                // The property is not set yet, so Kotlin throws
                // UninitializedPropertyAccessException naming it; the throw below is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("onboardingAdConsentFallback");
                throw null;
            }
            case 9:
                return activity.getBinding().drawerLayout;
            case 10: {
                NavigationView navigationView = activity.getBinding().navView;
                // A null tint list makes the menu icons draw in their own colours instead of a
                // shared tint.
                navigationView.setItemIconTintList(null);
                return navigationView;
            }
            default:
                // Index 0 is the first header view of the navigation view.
                return activity.getNavigationView().getHeaderView(0);
        }
    }
}
