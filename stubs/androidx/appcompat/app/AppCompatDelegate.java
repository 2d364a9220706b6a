// Stand-in for androidx.appcompat.app.AppCompatDelegate: keeps the app-wide night mode.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {

    /** MODE_NIGHT_UNSPECIFIED until the app sets one (1 = day, 2 = night). */
    private static int defaultNightMode = -100;

    public static void setDefaultNightMode(int mode) {
        // Only stored; androidx recreates running activities.
        defaultNightMode = mode;
    }
}
