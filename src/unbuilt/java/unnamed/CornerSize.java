/*
 * Corner size given as a fixed dp value and converted to pixels through the density argument's
 * toPx.
 */
package unnamed;

public final class CornerSize implements SizeProvider {

    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long packedSize, CoroutineDispatcher2 density) {
        // packedSize is ignored, so every shape size yields the same pixel value.
        return density.toPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerSize)) {
            return false;
        }
        CornerSize cornerSize = (CornerSize) obj;
        return ColorDefaults.areEqual(this.size, cornerSize.size);
    }

    @Override
    public final int hashCode() {
        DimensionDefaults dimensionDefaults = ColorDefaults.defaults;
        // The hash comes from the float alone; the defaults lookup on the line above does not
        // affect it.
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("CornerSize(size = ", this.size, ".dp)");
    }
}
