/*
 * Drawable constant state that pairs a shape model with a bounding rectangle; newDrawable builds a
 * BoundedDrawable tied to this very state and invalidates it so it redraws.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BoundedDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public BoundedDrawableState(ShapeModel shapeAppearanceModel, RectF bounds) {
        super(shapeAppearanceModel);
        this.bounds = bounds;
    }

    public BoundedDrawableState(BoundedDrawableState other) {
        super(other);
        // The copy holds the same RectF reference as the source, so both states share one
        // rectangle.
        this.bounds = other.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        BoundedDrawable drawable = new BoundedDrawable(this);
        drawable.state = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
