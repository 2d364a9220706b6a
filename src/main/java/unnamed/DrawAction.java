/*
 * A deferred drawing step that holds a contact layout, a renderer and a canvas. When invoked, it
 * draws every contact line at the same x with the layout's alignment.
 */
package unnamed;

import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 13 draws the header's contact lines with the renderer's main paint, each at its baseline. */
public final class DrawAction implements Function0 {
    public final int kind;
    public final ContactDetailsLayout layout;
    public final CvPageRenderer renderer;
    public final Canvas canvas;

    public DrawAction(int kind, ContactDetailsLayout layout, CvPageRenderer renderer, Canvas canvas) {
        this.kind = kind;
        this.layout = layout;
        this.renderer = renderer;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke() {
        // The alignment is set on the renderer's shared main paint and is not reset afterwards, so
        // later users of that paint inherit it.
        renderer.getMainPaint().setTextAlign(layout.textAlign);
        for (Object item : layout.lines) {
            ContactLineLayout line = (ContactLineLayout) item;
            // Only the baseline changes from line to line; x is shared by all the lines.
            renderer.drawTextAt(canvas, line.text, layout.x, line.baseline, renderer.getMainPaint());
        }
        return Unit.INSTANCE;
    }
}
