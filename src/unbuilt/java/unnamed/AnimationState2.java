/*
 * Holds one animated value together with its velocity vector, frame timestamps and running flag;
 * the value lives in a holder made by tw9.f, and converter turns the stored d00 vector back into a
 * velocity object on demand.
 */
package unnamed;

public final class AnimationState2 implements eha {
    public final aib converter;
    public final wp7 valueState;
    public d00 velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    /**
     * When the 4 bit of mask is set, the given velocityVector is dropped so the main constructor
     * derives one instead; both timestamps start at Long.MIN_VALUE and isRunning at false.
     */
    public AnimationState2(aib converter, Object initialValue, d00 velocityVector, int mask) {
        this(converter, initialValue, (mask & 4) != 0 ? null : velocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public final Object getVelocity() {
        return this.converter.b.invoke(this.velocityVector);
    }

    @Override // unnamed.eha
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public AnimationState2(aib converter, Object initialValue, d00 velocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.converter = converter;
        this.valueState = tw9.f(initialValue);
        // With no velocity given, the vector is built by converter.a from initialValue and then
        // has d() called on it; a given vector is passed through en6.n first.
        d00 vector;
        if (velocityVector != null) {
            vector = en6.n(velocityVector);
        } else {
            vector = (d00) converter.a.invoke(initialValue);
            vector.d();
        }
        this.velocityVector = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }
}
