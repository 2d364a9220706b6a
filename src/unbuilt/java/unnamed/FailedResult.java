/*
 * A Consent outcome that means failure, with one shared FAILED instance built with a null cause.
 */
package unnamed;

public final class FailedResult extends Consent {
    public static final FailedResult FAILED = new FailedResult(null);

    /**
     * Any two FailedResult objects are equal whatever their causes, so a fixed hash code stays
     * consistent with this equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1332975826;
    }

    @Override
    public final String toString() {
        return "Failed";
    }

    public FailedResult(lid cause) {
        super(cause);
    }
}
