package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holds the outcome of a channel operation: a value, the failure marker or a closed result. */
public final class Result {
    public final Object value;
    public static final ChannelResultCompanion Companion = new ChannelResultCompanion(null);
    /**
     * The failure marker; valueOrNull turns any ChannelFailure into null.
     */
    public static final ChannelFailure EMPTY = new ChannelFailure();

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Returns the cause if the given channel result is a closed result,
     * or {@code null} in all other cases.
     */
    public static final Throwable exceptionOrNull(Object result) {
        ClosedResult closed;
        boolean isClosed = result instanceof ClosedResult;
        // Anything that is not a ClosedResult, null included, gives null.
        closed = isClosed ? (result instanceof ClosedResult ? (ClosedResult) result : null) : null;
        return closed != null ? closed.cause : null;
    }

    /**
     * Returns the given channel result unchanged, or {@code null} if it is the failure marker.
     */
    public static final Object valueOrNull(Object result) {
        // Closed results are returned unchanged, so callers can still get a ClosedResult here.
        return result instanceof ChannelFailure ? null : result;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality and hash depend only on the wrapped value; a null value hashes to 0.
        if (object instanceof Result) {
            Object other = ((Result) object).value;
            if (Intrinsics.areEqual(this.value, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        // A closed result prints as itself instead of as Value(...).
        if (value instanceof ClosedResult) {
            return ((ClosedResult) value).toString();
        }
        return "Value(" + value + ")";
    }
}
