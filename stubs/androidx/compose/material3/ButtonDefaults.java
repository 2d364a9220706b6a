// Stand-in for androidx.compose.material3.ButtonDefaults: a button's colours and elevation as values (the Button stand-in takes them and does not apply them).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

public final class ButtonDefaults {
    public static final ButtonDefaults INSTANCE = new ButtonDefaults();

    private ButtonDefaults() {
    }

    /** A colour left unspecified (16) keeps the theme's; disabled colours are the theme's. */
    public ButtonColors buttonColors(long containerColor, long contentColor, Composer composer, int changed) {
        // Colours stay as passed, Unspecified included; Compose fills unspecified ones from the
        // theme.
        return new ButtonColors(containerColor, contentColor, Color.Unspecified, Color.Unspecified);
    }

    public ButtonElevation buttonElevation(float defaultElevation, float pressedElevation, int changed) {
        return new ButtonElevation(defaultElevation, pressedElevation);
    }
}
