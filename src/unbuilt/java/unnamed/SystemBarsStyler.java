package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler extends StatusBarStyler {

    /**
     * Applies the bar colors to the given window and sets the bar icon appearance to match.
     * The window is first set to draw behind the system bars.
     *
     * statusBar The status bar color specs.
     * navigationBar The navigation bar color specs.
     * window The window to which the style is applied.
     * view The view handed to the insets controller.
     * useDarkStatusIcons Whether the status bar takes its dark color variant.
     * useDarkNavigationBarIcons Whether the navigation bar takes its dark color variant.
     */
    @Override
    public void applyStyle(StatusBarSpec statusBar, StatusBarSpec navigationBar, Window window, View view, boolean useDarkStatusIcons, boolean useDarkNavigationBarIcons) {
        // Each getClass call is a null check. A null argument throws NullPointerException before
        // the window is changed at all.
        statusBar.getClass();
        navigationBar.getClass();

        window.getClass();
        view.getClass();

        // The window is set to draw behind the system bars before any bar color or icon appearance
        // is applied.
        CharUtils.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(useDarkStatusIcons ? statusBar.darkColor : statusBar.lightColor);
        window.setNavigationBarColor(useDarkNavigationBarIcons ? navigationBar.darkColor : navigationBar.lightColor);

        WindowInsetsHolder windowInsets = new WindowInsetsHolder(view);

        FileSources insetsController;
        // The checks run from the highest SDK level down, because each branch also matches every
        // later level. Reordering them would send newer devices to an older controller.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new Api35InsetsController(window, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new Api30InsetsController(window, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new Api26InsetsController(window, windowInsets);
        } else {
            insetsController = new LegacyInsetsController(window, windowInsets);
        }

        // The light-bar flag is the inverse of the dark flag, so the icon appearance follows the
        // color variant chosen above.
        insetsController.setLightStatusBars(!useDarkStatusIcons);
        insetsController.setLightNavigationBars(!useDarkNavigationBarIcons);
    }
}
