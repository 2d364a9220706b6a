/*
 * A Result subtype carrying a reason string and the Response it concerns, with value equality over
 * both fields.
 */
package unnamed;

public final class InvalidResult extends Result {

    public final String reason;
    public final Response response;

    public InvalidResult(String reason, Response response) {
        this.reason = reason;
        this.response = response;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof InvalidResult)) {
            return false;
        } else {
            InvalidResult other = (InvalidResult)o;
            // EqualityUtil is used for both fields, so null reasons or responses can still
            // compare.
            if (!EqualityUtil.areEqual(this.reason, other.reason)) {
                return false;
            } else if (!EqualityUtil.areEqual(this.response, other.response)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, e.g. reason null and response hash 7 give 0 * 31 + 7 = 7.
        return (this.reason == null ? 0 : this.reason.hashCode()) * 31
                + (this.response == null ? 0 : this.response.hashCode());
    }

    @Override
    public final String toString() {
        return "Invalid(reason=" + this.reason + ", response=" + this.response + ")";
    }
}
