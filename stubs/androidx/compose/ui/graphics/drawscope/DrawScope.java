// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope: where a draw block draws (the stand-in renderer runs none).
package androidx.compose.ui.graphics.drawscope;

public interface DrawScope {

    /** A filled circle in the colour, with drawCircle's defaults: centred, radius half the smaller side. */
    void drawCircle(long color);
}
