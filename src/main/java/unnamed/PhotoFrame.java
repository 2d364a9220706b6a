/*
 * Computes a square photo rectangle inset by margin on both axes. Margin 24 and size 80 give
 * RectF(24, 24, 104, 104). The shared calculator holds no state.
 */
package unnamed;

import android.graphics.RectF;

/** Where the photo of a template with a photo sits: a square at the top-left margin. */
public final class PhotoFrame {
    public static final Calculator calculator = new Calculator();

    public final RectF bounds;

    public PhotoFrame(RectF bounds) {
        this.bounds = bounds;
    }

    public static final class Calculator {
        public final PhotoFrame calculate(float margin, float size) {
            return new PhotoFrame(new RectF(margin, margin, margin + size, margin + size));
        }
    }
}
