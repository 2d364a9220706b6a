/*
 * Key for a request in progress, made of a SearchKey and a force-refresh flag. Two keys are equal
 * only when both parts match, so the same search with and without forced refresh counts as two
 * separate requests.
 */
package unnamed;

public final class InFlightRequestKey {
    /**
     * Must be non-null, since equals and hashCode call methods on it without a check.
     */
    public final SearchKey cacheKey;
    public final boolean forceRefresh;

    public InFlightRequestKey(SearchKey searchKey, boolean z) {
        this.cacheKey = searchKey;
        this.forceRefresh = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InFlightRequestKey)) {
            return false;
        }
        InFlightRequestKey inFlightRequestKey = (InFlightRequestKey) obj;
        if (!this.cacheKey.equals(inFlightRequestKey.cacheKey) || this.forceRefresh != inFlightRequestKey.forceRefresh) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag moves the hash off
        // cacheKey.hashCode() * 31.
        return Boolean.hashCode(this.forceRefresh) + (this.cacheKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InFlightRequestKey(cacheKey=" + String.valueOf(this.cacheKey) + ", forceRefresh=" + this.forceRefresh + ")";
    }
}
