/*
 * Two results are equal when their causes are equal, and two null causes count as equal. The hash
 * is the cause's hash or 0, and a normal close prints as Closed(null).
 */
package unnamed;

/** A channel result of a closed channel, with the cause it was closed with (null: closed normally). */
public final class ClosedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClosedResult && java.util.Objects.equals(cause, ((ClosedResult) other).cause);
    }

    @Override
    public int hashCode() {
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Closed(" + cause + ")";
    }
}
