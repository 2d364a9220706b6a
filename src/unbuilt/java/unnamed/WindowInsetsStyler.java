/*
 * Applies edge-to-edge system bar styling to a window. Content draws behind the bars, and the
 * status bar gets the alternate color when z is true and the default color otherwise. The
 * navigation bar always gets its alternate color, and a controller chosen by SDK level sets light
 * bar icons to the opposite of z.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowInsetsStyler extends StatusBarStyler {

    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean z, boolean z2) {
        // The getClass calls throw NullPointerException on a null argument before the window is
        // changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowCompatHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(z ? statusBarStyle.altColor : statusBarStyle.defaultColor);
        window.setNavigationBarColor(navigationBarStyle.altColor);
        WindowInsetsHolder windowInsetsHolder = new WindowInsetsHolder(view);
        // The thresholds are checked highest first; for example, SDK 31 gets the API 30 controller
        // and SDK 24 gets the legacy one.
        int i = Build.VERSION.SDK_INT;
        (i >= 35 ? new Api35InsetsController(window, windowInsetsHolder)
                : i >= 30 ? new Api30InsetsController(window, windowInsetsHolder)
                : i >= 26 ? new Api26InsetsController(window, windowInsetsHolder)
                : new LegacyInsetsController(window, windowInsetsHolder)).setLightBars(!z);
    }
}
