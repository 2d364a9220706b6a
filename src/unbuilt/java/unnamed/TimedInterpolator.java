/*
 * Animates a float from start to end over a fixed duration after a fixed delay, shaping progress
 * with an easing curve. valueAt clamps the play time to the active window, eases the elapsed
 * fraction and blends start with end; velocityAt takes a one-millisecond difference of valueAt;
 * durationOf reports delay plus duration.
 */
package unnamed;

/**
 * Duration and delay are given in milliseconds and kept in nanoseconds, so 2 milliseconds becomes
 * 2,000,000.
 */
public final class TimedInterpolator implements FloatCurve {
    public final int durationMillis;

    public final long durationNanos;

    public final EasingCurve easing;

    public final long delayNanos;

    public TimedInterpolator(int durationMillis, int delayMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        // Multiplying by a long keeps large millisecond counts from overflowing int.
        durationNanos = durationMillis * 1000000L;
        delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final float velocityAt(long playTimeNanos, float start, float end, float currentVelocity) {
        long normalizedPlayTimeNanos = playTimeNanos - delayNanos;

        if (normalizedPlayTimeNanos < 0L)
            normalizedPlayTimeNanos = 0L;

        if (normalizedPlayTimeNanos > durationNanos)
            normalizedPlayTimeNanos = durationNanos;

        // Returns the value difference over one millisecond before the clamped time, times 1000. At
        // time 0 the given velocity comes back unchanged.
        float result = normalizedPlayTimeNanos == 0L ? currentVelocity
                : (valueAt(normalizedPlayTimeNanos, start, end, currentVelocity)
                - valueAt(normalizedPlayTimeNanos - 1000000L, start, end, currentVelocity))
                * 1000.0F;

        return result;
    }

    @Override
    public final long durationOf(float initialValue, float targetValue, float initialVelocity) {
        // Values and velocity play no part; a 300 ms duration with a 50 ms delay gives 350,000,000
        // ns.
        return delayNanos + durationNanos;
    }

    @Override
    public final float valueAt(long playTimeNanos, float start, float end, float currentVelocity) {
        long normalizedPlayTimeNanos = playTimeNanos - delayNanos;

        // Times before the delay ends count as 0 and times past the duration as the full duration,
        // so the result stays at start before the window and at end after it.
        normalizedPlayTimeNanos = normalizedPlayTimeNanos < 0L ? 0L : normalizedPlayTimeNanos;

        normalizedPlayTimeNanos = normalizedPlayTimeNanos > durationNanos ? durationNanos : normalizedPlayTimeNanos;

        // A zero duration goes straight to progress 1, so there is no division by zero. Otherwise,
        // with 100 ms duration, 20 ms delay and play time 70 ms, the clamped time is 50 ms and
        // progress 0.5.
        float progress = durationMillis == 0 ? 1.0F :
                ((float) normalizedPlayTimeNanos / (float) durationNanos);

        var easingOb = easing;
        float easedProgress = easingOb.transform(progress);

        // Blends linearly by the eased progress: eased 0.25 from 0 to 8 gives 0.25 * 8 + 0.75 * 0
        // = 2.
        float easedPosMin1 = 1.0F - easedProgress;
        float product1 = easedProgress * end;
        float product2 = easedPosMin1 * start;

        float result = product1 + product2;

        return result;
    }
}
