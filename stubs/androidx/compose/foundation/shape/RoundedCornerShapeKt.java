// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt: a rectangle with equally rounded corners (a shape the stand-ins do not draw).
package androidx.compose.foundation.shape;

import androidx.compose.ui.graphics.Shape;

public final class RoundedCornerShapeKt {

    private RoundedCornerShapeKt() {
    }

    /**
     * The size is ignored; Compose's shape rounds each corner by it.
     */
    public static final Shape RoundedCornerShape(float size) {
        return new Shape() { };
    }

    /** Corners rounded one by one (dp); the stand-ins do not draw shapes. */
    public static final Shape RoundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new Shape() { };
    }
}
