/*
 * Describes a float animation through its duration, its value and its velocity at a play time in
 * nanoseconds. getValue gets a duration from durationNanos and then asks valueAt for the value at
 * that time. asFloatConverter wraps this easing in a VectorizedFloatSpec.
 */
package unnamed;

public interface FloatEasing extends AnimationSpecification {
    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    default float getValue(float playTimeNanos, float targetValue, float initialValue) {
        return valueAt(durationNanos(playTimeNanos, targetValue, initialValue), playTimeNanos, targetValue, initialValue);
    }

    float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    @Override
    default VectorizedSpec asFloatConverter(ValueConverter converter) {
        // The converter argument is not used.
        return new VectorizedFloatSpec(this);
    }

    float valueAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);
}
