/*
 * Value object for four float edges, left, top, right and bottom, with value-based equals and
 * hashCode.
 */
package unnamed;

public final class FloatMargins extends ValueNode {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatMargins(float left, float top, float right, float bottom) {
        super(1);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatMargins)) {
            return false;
        }
        FloatMargins floatMargins = (FloatMargins) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.left, floatMargins.left) == 0 && Float.compare(this.top, floatMargins.top) == 0 && Float.compare(this.right, floatMargins.right) == 0 && Float.compare(this.bottom, floatMargins.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(left) * 31, folds in top and then right through mixFloat with
        // factor 31, and adds bottom's hash last.
        return Float.hashCode(this.bottom) + HashCodes.mixFloat(this.right, HashCodes.mixFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return EnumUtils.builderOf("", this.left, "", this.top, "").append(this.right).append("").append(this.bottom).append(")").toString();
    }
}
