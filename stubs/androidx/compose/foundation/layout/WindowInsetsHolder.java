// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder: the window's inset types for a composition; the stand-in renderer draws under no system bar, so the status bars take no room.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.core.graphics.Insets;

public final class WindowInsetsHolder {
    public static final Companion Companion = new Companion();

    public final AndroidWindowInsets statusBars = new AndroidWindowInsets("statusBars", Insets.of(0, 0, 0, 0));

    private WindowInsetsHolder() {
    }

    public static final class Companion {
        private Companion() {
        }

        public WindowInsetsHolder current(Composer composer, int changed) {
            // A new holder on every call; Compose keeps one per view.
            return new WindowInsetsHolder();
        }
    }
}
