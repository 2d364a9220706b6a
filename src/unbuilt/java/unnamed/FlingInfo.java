/*
 * Describes a fling as its initial velocity, distance and duration, and finds position and
 * velocity at an elapsed time by evaluating FlingSpline at elapsed divided by duration. The factor
 * of 1000 in getVelocityAt turns units per millisecond into units per second. The class is
 * immutable, with value equality.
 */
package unnamed;

public final class FlingInfo {
    public final float distance;
    public final long duration;
    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    public final float getVelocityAt(long elapsed) {
        long total = this.duration;
        // A non-positive duration uses fraction 1, the end of the spline.
        float coefficient = FlingSpline.evaluate(total > 0 ? ((float) elapsed) / ((float) total) : 1.0f).velocityCoefficient;
        // The sign comes from initialVelocity and the magnitude from distance. For example,
        // coefficient 1.2, distance 500 and duration 250 give 1.2*500/250*1000 = 2400 units per
        // second.
        return Math.signum(this.initialVelocity) * coefficient * this.distance / ((float) total) * 1000.0f;
    }

    public final float getPositionAt(long elapsed) {
        long total = this.duration;
        float fraction = total > 0 ? ((float) elapsed) / ((float) total) : 1.0f;
        // For example, initialVelocity -300, distance 200 and distanceCoefficient 0.5 give -100.
        return (Math.signum(this.initialVelocity) * this.distance) * FlingSpline.evaluate(fraction).distanceCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which matches
        // Float.hashCode in hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.duration) + FloatHashUtils.combine(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = EnumUtils.startBuilder("FlingInfo(initialVelocity=", this.initialVelocity, ", distance=", this.distance, ", duration=");
        return EnumUtils.finishBuilder(this.duration, ")", builder);
    }
}
