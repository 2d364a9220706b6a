/*
 * Holds the seven parameters of one arc segment as an immutable command: two radii, theta, two
 * flags and an end point. It provides value equality, hashing and a text form.
 */
package unnamed;

/**
 * Relative arc path command.
 */
public final class RelativeArcTo extends PathCommand
{
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float endX;
    public final float endY;

    public RelativeArcTo(final float horizontalRadius, final float verticalRadius, final float theta, final boolean isMoreThanHalf, final boolean isPositiveArc, final float endX, final float endY) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeArcTo)) {
            return false;
        }
        final RelativeArcTo relativeArcTo = (RelativeArcTo) o;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.horizontalRadius, relativeArcTo.horizontalRadius) == 0 && Float.compare(this.verticalRadius, relativeArcTo.verticalRadius) == 0 && Float.compare(this.theta, relativeArcTo.theta) == 0 && this.isMoreThanHalf == relativeArcTo.isMoreThanHalf && this.isPositiveArc == relativeArcTo.isPositiveArc && Float.compare(this.endX, relativeArcTo.endX) == 0 && Float.compare(this.endY, relativeArcTo.endY) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields through the helpers with multiplier 31 in declaration order, from
        // horizontalRadius to endY. endY's hash is added last without being multiplied.
        return Float.hashCode(this.endY) + FloatHashUtils.mixFloat(this.endX, EnumUtils.mixBoolean(EnumUtils.mixBoolean(FloatHashUtils.mixFloat(this.theta, FloatHashUtils.mixFloat(this.verticalRadius, Float.hashCode(this.horizontalRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder z = EnumUtils.startWithFloats("RelativeArcTo(horizontalEllipseRadius=", this.horizontalRadius, ", verticalEllipseRadius=", this.verticalRadius, ", theta=");
        z.append(this.theta);
        z.append(", isMoreThanHalf=");
        z.append(this.isMoreThanHalf);
        z.append(", isPositiveArc=");
        z.append(this.isPositiveArc);
        z.append("");
        z.append(this.endX);
        z.append("");
        z.append(this.endY);
        z.append(")");
        return z.toString();
    }
}
