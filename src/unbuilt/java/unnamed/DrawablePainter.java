/*
 * Draws an Android Drawable inside a painter whose size and redraw state live in observable
 * values. The constructor records the drawable's intrinsic size and bounds; remember attaches the
 * lazily built callback, makes the drawable visible and starts any animation, while forget and
 * abandon undo these. Alpha, colour filter and layout direction are forwarded to the drawable, and
 * onDraw sizes it to the drawing area before drawing onto the native canvas inside a save and
 * restore.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawablePainter extends BasePainter implements RememberListener {
    public final Drawable drawable;
    /**
     * Observable counter read in onDraw, so that changing its value redraws the painter.
     */
    public final MutableValue invalidateTick;
    public final MutableValue intrinsicSize;
    public final LazyValue callback;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        invalidateTick = States.mutable(0);
        long size = DrawableSizes.intrinsicSize(drawable);
        intrinsicSize = States.mutable(new PackedSizeHolder(size));
        // Built lazily, so no Drawable.Callback object exists until remember first asks for it.
        callback = new LazyValue(new CallbackFactory(this, 25));
        // A negative intrinsic width or height means the drawable has no intrinsic size, so its
        // bounds are left unset here and come from onDraw.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void abandon() {
        forget();
    }

    @Override
    public final void forget() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSizeHolder) intrinsicSize.getValue()).packed;
    }

    @Override
    public final void remember() {
        // The same lazily built callback object is attached each time, and forget detaches it with
        // null.
        Drawable.Callback value = (Drawable.Callback) callback.getValue();
        drawable.setCallback(value);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void applyAlpha(float alpha) {
        // Alpha 0 to 1 maps to 0 to 255; out-of-range input is clamped, so 1.2 gives 306 and then
        // 255.
        int converted = MiscUtils.clamp(Rounding.round(alpha * 255.0F), 0, 255);
        drawable.setAlpha(converted);
    }

    @Override
    public final void applyColorFilter(ColorFilterHolder colorFilter) {
        ColorFilter filter = colorFilter != null ? colorFilter.filter : null;
        drawable.setColorFilter(filter);
    }

    @Override
    public final void applyLayoutDirection(LayoutDirectionType layoutDirection) {
        int ordinal = layoutDirection.ordinal();
        int direction;
        // Ordinals 0 and 1 are passed on as the matching Android layout direction values; any
        // other ordinal fails.
        if (ordinal == 0) {
            direction = 0;
        } else if (ordinal == 1) {
            direction = 1;
        } else {
            Unreachable.fail();
            return;
        }
        drawable.setLayoutDirection(direction);
    }

    @Override
    public final void onDraw(DrawEnvironment environment) {
        DrawState state = environment.scope;
        CanvasProxy canvas = state.context.canvas();
        // Read so that a change of the tick redraws.
        ((Number) invalidateTick.getValue()).intValue();
        try {
            canvas.save();
            int level = Build.VERSION.SDK_INT;
            // On API levels 28 to 30 an AnimatedImageDrawable keeps its bounds and the canvas is
            // scaled instead; for example a 200 by 100 area with a 100 by 50 intrinsic size scales
            // by 2 on both axes.
            if (level >= 28 && level < 31 && drawable instanceof AnimatedImageDrawable) {
                canvas.scale(
                        PackedSizeHolder.width(state.size()) / PackedSizeHolder.width(getIntrinsicSize()),
                        PackedSizeHolder.height(state.size()) / PackedSizeHolder.height(getIntrinsicSize()));
            } else {
                // Elsewhere the bounds are set to the drawing area rounded to whole pixels, so the
                // drawable fills it.
                drawable.setBounds(
                        0, 0,
                        Rounding.round(PackedSizeHolder.width(state.size())),
                        Rounding.round(PackedSizeHolder.height(state.size())));
            }
            Canvas emptyCanvas = Canvases.empty;
            drawable.draw(((AndroidCanvasProxy) canvas).nativeCanvas);
        } finally {
            // Restore runs even if drawing throws, so the canvas save stack stays balanced for
            // later drawing.
            canvas.restore();
        }
    }
}
