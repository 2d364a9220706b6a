/*
 * Immutable value combining a collection state for performance, a collection state for
 * crashlytics, and a session sampling rate. equals and hashCode use the same three fields: the
 * states are compared by reference and the rate with Double.compare. This keeps equal objects
 * hashing to the same value.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionState performance;
    public final CollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataCollectionStatus)) return false;

        DataCollectionStatus status = (DataCollectionStatus) other;
        // The states are compared with == rather than equals. Double.compare treats NaN as equal
        // to NaN and 0.0 as different from -0.0, which matches Double.hashCode below.
        return this.performance == status.performance &&
            this.crashlytics == status.crashlytics &&
            Double.compare(this.sessionSamplingRate, status.sessionSamplingRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if either state is null, whereas toString copes with null
        // through String.valueOf.
        int result = this.performance.hashCode();
        result = result * 31 + this.crashlytics.hashCode();
        return result * 31 + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public final String toString() {
        String perf = String.valueOf(this.performance);
        String crash = String.valueOf(this.crashlytics);
        double rate = this.sessionSamplingRate;

        StringBuilder sb = new StringBuilder();
        sb.append("DataCollectionStatus(");
        sb.append("performance=").append(perf);
        sb.append(", crashlytics=").append(crash);
        sb.append(", sessionSamplingRate=").append(rate);
        sb.append(")");
        return sb.toString();
    }
}
