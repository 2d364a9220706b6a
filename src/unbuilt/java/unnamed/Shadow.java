/*
 * Immutable shadow description holding packed color and offset longs plus a blur radius. Equality,
 * hashing and text output each delegate per field to helper functions.
 */
package unnamed;

public final class Shadow {
    public static final j1a Companion = new j1a(null);
    /**
     * The shared None shadow has zero blur radius and a zero offset.
     */
    public static final Shadow None = new Shadow(0.0F, eg5.d(4278190080L), ob7.b.getZero_F1C5BW0());
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        if (!jlb.a(this.color, shadow.color)) {
            return false;
        }
        if (!ob7.c(this.offset, shadow.offset)) {
            return false;
        }
        // Color and offset go through their helper comparisons, and the blur radii are compared
        // with plain float equality.
        return this.blurRadius == shadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        // The hash starts with the color hash times 31, folds the offset in through jab.g with
        // multiplier 31, then adds the blur radius hash.
        int hashCode = Long.hashCode(this.color) * 31;
        int withOffset = jab.g(hashCode, this.offset, 31);
        return Float.hashCode(this.blurRadius) + withOffset;
    }

    @Override
    public final String toString() {
        // Builds text in the form Shadow(color=..., offset=..., blurRadius=...), with color and
        // offset formatted by their helpers.
        return jab.z("Shadow(color=", ho1.h(this.color), ", offset=", ob7.j(this.offset), ", blurRadius=")
                .append(this.blurRadius)
                .append(")")
                .toString();
    }
}
