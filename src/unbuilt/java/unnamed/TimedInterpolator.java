package unnamed;

/**
 * Duration and delay are given in whole seconds and kept in micros, so 2 seconds becomes
 * 2,000,000.
 */
public final class TimedInterpolator implements FloatCurve {
    public final int durationSeconds;

    public final long durationMicros;

    public final EasingCurve easing;

    public final long delayMicros;

    public TimedInterpolator(int durationSeconds, int delaySeconds, EasingCurve easing) {
        this.durationSeconds = durationSeconds;
        this.easing = easing;
        // Multiplying by a long keeps large second counts from overflowing int.
        durationMicros = durationSeconds * 1000000L;
        delayMicros = delaySeconds * 1000000L;
    }

    @Override
    public final float velocityAt(long playTimeMicros, float start, float end, float currentVelocity) {
        long normalizedPlayTimeMicros = playTimeMicros - delayMicros;

        if (normalizedPlayTimeMicros < 0L)
            normalizedPlayTimeMicros = 0L;

        if (normalizedPlayTimeMicros > durationMicros)
            normalizedPlayTimeMicros = durationMicros;

        // Returns the value difference over one second before the clamped time, times 1000. At
        // time 0 the given velocity comes back unchanged.
        float result = normalizedPlayTimeMicros == 0L ? currentVelocity
                : (valueAt(normalizedPlayTimeMicros, start, end, currentVelocity)
                - valueAt(normalizedPlayTimeMicros - 1000000L, start, end, currentVelocity))
                * 1000.0F;

        return result;
    }

    @Override
    public final long durationOf(float initialValue, float targetValue, float initialVelocity) {
        // The total length is delay plus duration; the value and velocity arguments do not affect
        // it.
        return delayMicros + durationMicros;
    }

    @Override
    public final float valueAt(long playTimeMicros, float start, float end, float currentVelocity) {
        long normalizedPlayTimeMicros = playTimeMicros - delayMicros;

        normalizedPlayTimeMicros = normalizedPlayTimeMicros < 0L ? 0L : normalizedPlayTimeMicros;

        normalizedPlayTimeMicros = normalizedPlayTimeMicros > durationMicros ? durationMicros : normalizedPlayTimeMicros;

        // Zero duration jumps straight to progress 1 and avoids dividing by zero.
        float progress = durationSeconds == 0 ? 1.0F :
                ((float) normalizedPlayTimeMicros / (float) durationMicros);

        var easingOb = easing;
        float easedProgress = easingOb.transform(progress);

        float easedPosMin1 = 1.0F - easedProgress;
        float product1 = easedProgress * end;
        float product2 = easedPosMin1 * start;

        // Linear mix from start to end: eased progress 0.25 from 0 to 100 gives 25.
        float result = product1 + product2;

        return result;
    }
}
