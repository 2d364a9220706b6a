/*
 * Runnable that applies a light and a dark StatusBarSpec to the activity window. It runs each
 * spec's detectDarkMode on the root view's resources and passes both Boolean results, with the
 * window and view, to StatusBarStyler.setUp. The light result comes first in that call and the
 * dark result second.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public final class StatusBarUpdater implements Runnable {
    public final ConsentSource activity;
    public final StatusBarSpec darkStyle;
    public final StatusBarSpec lightStyle;
    public final View rootView;
    public final StatusBarStyler updater;

    public StatusBarUpdater(StatusBarStyler statusBarStyler, StatusBarSpec statusBarSpec, StatusBarSpec statusBarSpec2, ConsentSource consentSource, View view) {
        this.updater = statusBarStyler;
        this.lightStyle = statusBarSpec;
        this.darkStyle = statusBarSpec2;
        this.activity = consentSource;
        this.rootView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Window window = this.activity.getWindow();
        // getClass acts only as a null check, failing fast if the activity has no window yet.
        window.getClass();
        StatusBarStyler statusBarStyler = this.updater;
        StatusBarSpec statusBarSpec = this.lightStyle;
        Mapper mapper = statusBarSpec.detectDarkMode;
        View view = this.rootView;
        Resources resources = view.getResources();
        resources.getClass();
        // detectDarkMode must return a Boolean, or the cast throws ClassCastException.
        boolean zBooleanValue = ((Boolean) mapper.invoke(resources)).booleanValue();
        StatusBarSpec statusBarSpec2 = this.darkStyle;
        Mapper mapper2 = statusBarSpec2.detectDarkMode;
        Resources resources2 = view.getResources();
        resources2.getClass();
        statusBarStyler.setUp(statusBarSpec, statusBarSpec2, window, view, zBooleanValue, ((Boolean) mapper2.invoke(resources2)).booleanValue());
    }
}
