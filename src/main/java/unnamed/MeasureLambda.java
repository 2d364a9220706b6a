/*
 * Sets the paint to textSize, which the paint keeps afterwards, and returns a boxed Float.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/** Measures a text size with a paint; kind 2 gives the height from the top of the text to its baseline. */
public final class MeasureLambda implements Function0 {
    public final float textSize;
    public final int kind;
    public final Paint paint;

    public MeasureLambda(float textSize, int kind, Paint paint) {
        this.textSize = textSize;
        this.kind = kind;
        this.paint = paint;
    }

    @Override
    public final Object invoke() {
        paint.setTextSize(textSize);
        // Ascent is negative above the baseline, so negating it gives a positive height: an ascent
        // of -14f becomes 14f.
        return -paint.getFontMetrics().ascent;
    }
}
