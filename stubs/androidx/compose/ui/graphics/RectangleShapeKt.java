// Stand-in for androidx.compose.ui.graphics.RectangleShapeKt: the plain rectangle shape.
package androidx.compose.ui.graphics;

public final class RectangleShapeKt {
    private static final Shape RECTANGLE = new Shape() {
    };

    private RectangleShapeKt() {
    }

    public static final Shape getRectangleShape() {
        return RECTANGLE;
    }
}
