/*
 * Immutable record of one drawn line. Its align decides whether x marks the text's left edge, its
 * center or its right edge, and each line carries its own size.
 */
package unnamed;

import android.graphics.Paint;

/** One line of text with its position, alignment and size. */
public final class TextPlacement {
    public final String text;
    public final float x;
    public final Paint.Align align;
    public final float textSize;
    public final float y;

    public TextPlacement(String text, float x, Paint.Align align, float textSize, float y) {
        this.text = text;
        this.x = x;
        this.align = align;
        this.textSize = textSize;
        this.y = y;
    }
}
