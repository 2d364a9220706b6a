/*
 * Imitates a typeface style directly on the paint: a slant for style 0 and fake bold for any other
 * value. The paint is changed the same way for drawing and for measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SyntheticStyleSpan extends MetricAffectingSpan {
    /**
     * Only 0 is treated specially. For example, 1, 2 and -1 all give fake bold.
     */
    public final int style;

    public SyntheticStyleSpan(int style) {
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Style 0 slants the text with a skew of -0.25; any other value uses fake bold. Measuring
        // applies the same change so widths match what is drawn.
        switch (style) {
            case 0:
                // A negative skew tilts the tops of the glyphs to the right, giving an italic
                // slant.
                tp.setTextSkewX(-0.25f);
                break;
            default:
                tp.setFakeBoldText(true);
                break;
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        switch (style) {
            case 0:
                p.setTextSkewX(-0.25f);
                break;
            default:
                p.setFakeBoldText(true);
                break;
        }
    }
}
