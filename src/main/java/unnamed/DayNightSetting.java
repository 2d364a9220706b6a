/*
 * The single static entry point that switches the app between dark and light. The caller passes
 * the wanted state and the method picks the mechanism by API level, so callers never branch on the
 * version themselves.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;

/** The app's day/night choice (moved out of AndroidCompatKt, which R8 had merged it into). */
public final class DayNightSetting {

    private DayNightSetting() {
    }

    public static final void setNightMode(Context context, boolean isDark) {
        // From API 31 the night mode is set per app through UiModeManager, with 2 for dark and 1
        // for light. The analytics event and the stored preference are written only on the older
        // path.
        if (Build.VERSION.SDK_INT >= 31) {
            int mode = isDark ? 2 : 1;
            // The service is looked up by its name string; a null result also fails the instanceof
            // check below.
            Object system = context.getSystemService("uimode");
            // When the service is not a UiModeManager, nothing is changed.
            UiModeManager uiModeManager = system instanceof UiModeManager ? (UiModeManager) system : null;
            if (uiModeManager != null) {
                uiModeManager.setApplicationNightMode(mode);
            }
        } else {
            int mode2 = isDark ? 2 : 1;
            // These are the AppCompat constants, with 2 for MODE_NIGHT_YES and 1 for
            // MODE_NIGHT_NO, and AppCompat applies the mode to the activities it manages.
            AppCompatDelegate.setDefaultNightMode(mode2);
            AppServices.getConfigDispatcher().logEvent(R.string.analysis_event_settings_dark_mode_changed, null);
            // The preference stores the inverse of isDark, so true means light mode.
            AppServices.getPreferences().edit().putBoolean(context.getString(R.string.day_night_key_is_day_mode), !isDark).apply();
        }
    }
}
