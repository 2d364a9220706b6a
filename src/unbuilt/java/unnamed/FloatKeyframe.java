/*
 * Keyframe that holds one float value. Copying takes only the value, and copyWithTime produces a
 * new keyframe at the given time with the same value.
 */
package unnamed;

public final class FloatKeyframe extends Keyframe {
    public float value;

    public FloatKeyframe(long time, float value) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(Keyframe other) {
        // Passing any other Keyframe subclass fails here with ClassCastException; this keyframe's
        // time is left as it was.
        FloatKeyframe keyframe = (FloatKeyframe) other;
        this.value = keyframe.value;
    }

    @Override
    public final Keyframe copyWithTime(long time) {
        return new FloatKeyframe(time, this.value);
    }
}
