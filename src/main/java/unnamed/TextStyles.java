/*
 * Builds fixed text styles. The body style is 16, regular, with unspecified color. Every other
 * style copies its base's color and sets its own size or weight, and current and baseStyle both
 * give the body style.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

/**
 * The app theme's text styles, read inside a composition: the body style, the title, button and
 * accent styles built on a base, and the bold (emphasized) form of any style.
 */
public final class TextStyles {
    private TextStyles() {
    }

    /** The theme's body text. */
    public static TextStyle body(Composer composer) {
        return new TextStyle(16f, false, Color.Unspecified);
    }

    /** The style the current theme starts from: its body text. */
    public static TextStyle current(Composer composer) {
        return body(composer);
    }

    public static TextStyle baseStyle(Composer composer) {
        return body(composer);
    }

    public static TextStyle titleStyle(TextStyle base, Composer composer) {
        // Always 22 and bold, whatever the base's size and weight; only the color is taken from
        // the base.
        return new TextStyle(22f, true, base.color);
    }

    public static TextStyle buttonStyle(TextStyle base, Composer composer) {
        // Size is fixed at 14, and a bold base gives a bold button.
        return new TextStyle(14f, base.bold, base.color);
    }

    public static TextStyle accentStyle(TextStyle base, Composer composer) {
        // Gives the same result as emphasized(base): size and color are kept and bold is forced.
        return new TextStyle(base.fontSizeSp, true, base.color);
    }

    public static TextStyle emphasized(TextStyle style) {
        return new TextStyle(style.fontSizeSp, true, style.color);
    }

    public static TextStyle emphasized(TextStyle style, Composer composer) {
        return emphasized(style);
    }
}
