/*
 * Painter that draws through a PainterDelegate with the current alpha and a filter. The filter is
 * the one given to setPainter, or else the delegate's default filter. When visibleState holds true
 * and the layout is right-to-left, the drawing is mirrored horizontally about the canvas center.
 * The intrinsic size comes from the packed value held in colorState.
 */
package unnamed;

import kotlin.Unit;

public final class AnimatedPainter extends BasePainter {

    public final ObservableState colorState = StateFactory.create(new PackedSizeHolder(PackedSizeHolder.Companion.getZero_NH_jbRc()));

    public final ObservableState visibleState = StateFactory.create(Boolean.FALSE);

    public final PainterDelegate painterState;

    public final ObservableState tintState;

    public PaintFilter painter;

    public float alpha;

    public AnimatedPainter(PainterRoot root) {
        PainterDelegate delegate = new PainterDelegate(root);
        delegate.onInvalidate = new PainterCallback(this, 9);
        this.painterState = delegate;
        this.tintState = new ObservableState(Unit.INSTANCE, EqualityPolicy.NEVER_EQUAL);
        this.alpha = 1.0f;
    }

    @Override
    public final void setAlpha(float alpha2) {
        this.alpha = alpha2;
    }

    @Override
    public final void setPainter(PaintFilter painter2) {
        this.painter = painter2;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSizeHolder) this.colorState.getValue()).packedValue;
    }

    @Override
    public final void draw(PainterDrawScope scope) {
        CanvasState canvasState = scope.canvasState;
        PaintFilter filter = this.painter;
        PainterDelegate delegate = this.painterState;
        // A filter set through setPainter takes precedence; a null one falls back to the value the
        // delegate's defaultFilterState holds at draw time.
        if (filter == null) {
            filter = (PaintFilter) delegate.defaultFilterState.getValue();
        }
        // Mirrors the drawing horizontally for right-to-left layouts.
        if ((Boolean) this.visibleState.getValue() && scope.getLayoutDirection() == LayoutDirectionType.Rtl) {
            long center = canvasState.center();
            DrawContextState drawContext = canvasState.drawContext;
            long previousSize = drawContext.getSize();
            // The canvas is saved before the flip, and restoreTransform runs in finally with the
            // size captured before the save, so the mirror is undone even if delegate.draw throws.
            drawContext.getCanvas().save();
            try {
                ((TransformOps) drawContext.transform).scale(-1.0f, 1.0f, center);
                delegate.draw(scope, this.alpha, filter);
            } finally {
                StringsHelper.restoreTransform(drawContext, previousSize);
            }
        } else {
            delegate.draw(scope, this.alpha, filter);
        }
        // The value read here is discarded, so this read matters only for its effect on state
        // tracking, not for the drawing itself.
        this.tintState.getValue();
    }
}
