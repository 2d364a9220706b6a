/*
 * Immutable value pairing two flags: whether something is active and whether it is in a grace
 * period. Equality, hashing and the text form all use both flags.
 */
package unnamed;

public final class DateActiveState
{
    public final boolean isActive;
    public final boolean inGracePeriod;

    public DateActiveState(final boolean isActive, final boolean inGracePeriod) {
        this.isActive = isActive;
        this.inGracePeriod = inGracePeriod;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateActiveState)) {
            return false;
        }
        final DateActiveState dateActiveState = (DateActiveState) o;
        return this.isActive == dateActiveState.isActive && this.inGracePeriod == dateActiveState.inGracePeriod;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(isActive) + hash(inGracePeriod), so (true, false) and (false, true)
        // give different hashes.
        return Boolean.hashCode(this.isActive) * 31 + Boolean.hashCode(this.inGracePeriod);
    }

    @Override
    public final String toString() {
        final StringBuilder m = new StringBuilder("DateActive(isActive=");
        m.append(this.isActive);
        m.append(", inGracePeriod=");
        return LogFormatter.closeWithFlag(m, this.inGracePeriod, ')');
    }
}
