/*
 * Immutable color and width pair built from serializer output, compared and hashed over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A border given by its color and width.
 */
@Serializable
public final class Border {
    public static final BorderCompanion Companion = new BorderCompanion(null);
    public final ColorValue color;
    public final double width;

    public Border(int seenFields, ColorValue color, double width) {
        // Both low bits of seenFields must be set; e.g. seenFields 1 gives 1 & 3 = 1, so the
        // missing-field exception is raised instead of building a half-filled border.
        if (3 != (seenFields & 3)) {
            MissingFields.throwMissingFieldException(seenFields, 3, BorderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.color = color;
        this.width = width;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Border)) {
            return false;
        }
        Border other = (Border) o;
        if (!Intrinsics.areEqual(color, other.color)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==, which matches
        // Double.hashCode.
        return Double.compare(width, other.width) == 0;
    }

    @Override
    public final int hashCode() {
        int result = color.hashCode() * 31;
        return Double.hashCode(width) + result;
    }

    @Override
    public final String toString() {
        return "Border(color=" + color + ", width=" + width + ")";
    }
}
