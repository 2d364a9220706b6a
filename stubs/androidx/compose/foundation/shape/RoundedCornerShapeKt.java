// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt: a rectangle with equally rounded corners (a shape the stand-ins do not draw).
package androidx.compose.foundation.shape;

import androidx.compose.ui.graphics.Shape;

public final class RoundedCornerShapeKt {

    private RoundedCornerShapeKt() {
    }

    public static final Shape RoundedCornerShape(float size) {
        return new Shape() { };
    }
}
