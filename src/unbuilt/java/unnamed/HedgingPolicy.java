/*
 * Immutable value holding a hedging setup: a maximum attempt count, a delay in nanoseconds and a
 * set of non-fatal status codes stored as a FrozenSet. Equality requires the exact same class and
 * equal values for all three fields. hashCode combines the same three fields, so equal policies
 * hash alike, and toString lists them by name.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class HedgingPolicy {
    public final long hedgingDelayNanos;
    public final int maxAttempts;
    public final FrozenSet nonFatalStatusCodes;

    public HedgingPolicy(int i, long j, Set set) {
        this.maxAttempts = i;
        this.hedgingDelayNanos = j;
        this.nonFatalStatusCodes = FrozenSet.copyOf(set);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && HedgingPolicy.class == obj.getClass()) {
                HedgingPolicy hedgingPolicy = (HedgingPolicy) obj;
                return this.maxAttempts == hedgingPolicy.maxAttempts && this.hedgingDelayNanos == hedgingPolicy.hedgingDelayNanos && Objects.equals(this.nonFatalStatusCodes, hedgingPolicy.nonFatalStatusCodes);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.maxAttempts), Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes);
    }

    @Override
    public final String toString() {
        ToStringBuilder builder = ToStringHelpers.create(this);
        builder.addString("maxAttempts", String.valueOf(this.maxAttempts));
        builder.addLong(this.hedgingDelayNanos, "hedgingDelayNanos");
        builder.addObject(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return builder.toString();
    }
}
