/*
 * Holds one indirect pointer's state at an event: id, time, position, pressed state and pressure.
 * It also holds the time, position and pressed state from the previous event, plus a consumed flag
 * that handlers can set. The getters expose current state and the flag, while toString formats the
 * id and both positions through helper formatters.
 */
package unnamed;

public final class IndirectPointerInputChange {
    public final long id;
    /**
     * The position is stored as a long and shown only through OffsetFormatter.format, like
     * previousPosition.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousPosition;
    public final boolean previousPressed;
    public final long previousUptimeMillis;
    /**
     * The only mutable field: it starts false, and consume() sets it to true with no shown way to
     * reset it.
     */
    public boolean consumed;
    public final long uptimeMillis;

    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    public final boolean isPressed() {
        return this.pressed;
    }

    public final boolean isPreviousPressed() {
        return this.previousPressed;
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    public final void consume() {
        this.consumed = true;
    }

    @Override
    public final String toString() {
        return "IndirectPointerInputChange(id=" + ModifierFactory.idToString(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + OffsetFormatter.format(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + OffsetFormatter.format(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + this.consumed + ')';
    }
}
