// Stand-in for the start padding of the window's safe-drawing insets in dp (Compose WindowInsets.safeDrawing.asPaddingValues().calculateStartPadding); the stand-in renderer has no cutout or navigation bar at the start: 0.
package unnamed;

import androidx.compose.runtime.Composer;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static float startPadding(Composer composer) {
        return 0.0F;
    }
}
