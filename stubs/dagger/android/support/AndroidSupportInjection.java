// Stand-in for Dagger Android's AndroidSupportInjection: no injector is set up here, so nothing is injected.
package dagger.android.support;

import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {

    private AndroidSupportInjection() {
    }

    /**
     * Dagger's inject throws when no injector is found; this one returns quietly.
     */
    public static void inject(Fragment fragment) {
    }
}
