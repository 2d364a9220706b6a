/*
 * Shrinks a text size in half-point steps until every line measures no wider than the width,
 * measuring with the given paint.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** The largest text size, up to the given one, at which every line fits the width. */
public final class FitTextSize implements Function0 {
    public final Paint paint;
    public final float textSize;
    public final List lines;
    public final float width;

    public FitTextSize(Paint paint, float textSize, List lines, float width) {
        this.paint = paint;
        this.textSize = textSize;
        this.lines = lines;
        this.width = width;
    }

    @Override
    public final Object invoke() {
        float size = textSize;
        // Example: starting from 12, if only 10.5 fits, it tries 12, 11.5, 11 and 10.5. The loop
        // stops at 1 even if nothing fits, and the paint keeps the last size tried.
        while (size > 1.0f && !fits(size)) {
            size -= 0.5f;
        }
        return size;
    }

    private boolean fits(float size) {
        paint.setTextSize(size);
        for (Object line : lines) {
            if (paint.measureText((String) line) > width) {
                return false;
            }
        }
        return true;
    }
}
