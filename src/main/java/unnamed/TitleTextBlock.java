/*
 * Immutable result holder; nothing here checks that height and width agree with the lines.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

/**
 * A section title's text as TextLayoutBillingAdapter.layoutText lays it out: its lines at their
 * positions, their alignment, the last line's baseline and the widest line's width.
 */
public final class TitleTextBlock {
    /**
     * A raw ArrayList, so its elements come out untyped and readers must cast them.
     */
    public final ArrayList lines;
    public final Paint.Align textAlign;
    public final float height;
    public final float width;

    public TitleTextBlock(ArrayList lines, Paint.Align textAlign, float height, float width) {
        this.lines = lines;
        this.textAlign = textAlign;
        this.height = height;
        this.width = width;
    }
}
