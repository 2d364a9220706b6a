// Stand-in for androidx.compose.ui.graphics.Canvas: the surface a draw scope draws on (the stand-in renderer draws nothing through it).
package androidx.compose.ui.graphics;

public interface Canvas {
    /** Draws a path with a paint; the stand-in renderer draws nothing through it. */
    default void drawPath(Object path, Object paint) {
    }
}
