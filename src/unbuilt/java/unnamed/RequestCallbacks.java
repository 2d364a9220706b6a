/*
 * Pairs a receive callback with an error callback as a value type, with field-wise equality, a
 * matching hash and a readable toString.
 */
package unnamed;

public final class RequestCallbacks {
    public final AccountWriteCheck onReceive;
    public final AccountWriteCheck onError;

    public RequestCallbacks(AccountWriteCheck onReceive, AccountWriteCheck onError) {
        this.onReceive = onReceive;
        this.onError = onError;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RequestCallbacks) {
                RequestCallbacks other = (RequestCallbacks) object;
                // Calls equals on this object's fields, so both must be non-null; hashCode below
                // needs the same.
                if (this.onReceive.equals(other.onReceive) && this.onError.equals(other.onError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 times the onReceive hash plus the onError hash.
        int n = this.onReceive.hashCode() * 31;
        return this.onError.hashCode() + n;
    }

    @Override
    public final String toString() {
        return "Request(onReceive=" + this.onReceive + ", onError=" + this.onError + ")";
    }
}
