/*
 * Padding values read live from an insets source: for each side it asks the source for a size at
 * the held density, then converts it to dp with that same density. Left and right take a layout
 * direction, so their values can depend on it; top and bottom do not. Equality and hash use both
 * the insets and the density.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingValues implements PaddingProvider {
    public final InsetsSource insets;
    public final DensityImpl density;

    public InsetsPaddingValues(InsetsSource insets, DensityImpl density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float calculateBottomPadding() {
        InsetsSource insetsSource = this.insets;
        DensityScale scale = this.density;
        // Nothing is cached, so each call reflects the insets at call time; at density 2, a value
        // of 48 becomes 24 dp.
        return scale.toDp(insetsSource.getBottom(scale));
    }

    @Override
    public final float calculateLeftPadding(Direction direction) {
        InsetsSource insetsSource = this.insets;
        DensityScale scale = this.density;
        return scale.toDp(insetsSource.getLeft(scale, direction));
    }

    @Override
    public final float calculateRightPadding(Direction direction) {
        InsetsSource insetsSource = this.insets;
        DensityScale scale = this.density;
        return scale.toDp(insetsSource.getRight(scale, direction));
    }

    @Override
    public final float calculateTopPadding() {
        InsetsSource insetsSource = this.insets;
        DensityScale scale = this.density;
        return scale.toDp(insetsSource.getTop(scale));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;
        return Intrinsics.areEqual(this.insets, insetsPaddingValues.insets) && this.density.equals(insetsPaddingValues.density);
    }

    @Override
    public final int hashCode() {
        // An insets hash of 3 and a density hash of 5 give 3 * 31 + 5 = 98.
        return this.density.hashCode() + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ')';
    }
}
