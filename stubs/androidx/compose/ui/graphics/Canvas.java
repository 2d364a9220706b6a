// Stand-in for androidx.compose.ui.graphics.Canvas: the surface a draw scope draws on (the stand-in renderer draws nothing through it).
package androidx.compose.ui.graphics;

public interface Canvas {
}
