// Stand-in for Jetpack Compose's TextStyle (androidx.compose.ui.text): the style a Text is drawn with; the stand-in keeps the size, weight and colour it is given.
package androidx.compose.ui.text;

public final class TextStyle {
    public final float fontSizeSp;
    public final boolean bold;
    public final long color;

    public TextStyle(float fontSizeSp, boolean bold, long color) {
        this.fontSizeSp = fontSizeSp;
        this.bold = bold;
        this.color = color;
    }

    /** Whether the other style lays text out the same (size and weight; colour does not count). */
    public boolean hasSameLayoutAttributes(TextStyle other) {
        return other != null && fontSizeSp == other.fontSizeSp && bold == other.bold;
    }
}
