/*
 * Immutable job-search criteria, where merge applies a partial update and returns a new snapshot.
 * Each null field of a JobSearchCriteriaUpdate keeps the current value, and each present field
 * replaces it. The radius is stored as text, so merge turns an accepted integer into its decimal
 * string. equals and hashCode cover all four fields.
 */
package unnamed;

public final class JobSearchCriteriaSnapshot {
    public final String city;
    public final JobCountry country;
    public final String jobTitle;
    /**
     * Holds the radius as a string; merge only ever stores here the decimal form of a positive
     * integer or the previous value.
     */
    public final String radius;

    /**
     * jobTitle, city and radius must be non-null, because getClass() throws otherwise; country may
     * be null.
     */
    public JobSearchCriteriaSnapshot(String jobTitle, String city, String radius, JobCountry country) {
        jobTitle.getClass();
        city.getClass();
        radius.getClass();
        this.jobTitle = jobTitle;
        this.city = city;
        this.radius = radius;
        this.country = country;
    }

    public final JobSearchCriteriaSnapshot merge(JobSearchCriteriaUpdate update) {
        String title = update.jobTitle;
        if(title == null) {
            title = this.jobTitle;
        }

        String newCity = update.city;
        if(newCity == null) {
            newCity = this.city;
        }

        // A radius that is null, zero or negative leaves the old text in place; only a positive
        // value replaces it. For example, an update radius of 25 gives "25", while 0 or -5 keeps
        // the existing radius.
        Integer newRadius = update.radius;
        String radiusText;
        if(newRadius != null) {
            if(newRadius.intValue() <= 0) {
                newRadius = null;
            }

            if(newRadius != null) {
                radiusText = String.valueOf(newRadius.intValue());
                if(radiusText == null) {
                    radiusText = this.radius;
                }
            }
            else {
                radiusText = this.radius;
            }
        }
        else {
            radiusText = this.radius;
        }

        JobCountry newCountry = update.country;
        // Country follows the same rule: null keeps the current country, so merge cannot clear a
        // country once it is set.
        JobCountry resultCountry = newCountry == null ? this.country : newCountry;
        title.getClass();
        newCity.getClass();
        radiusText.getClass();
        return new JobSearchCriteriaSnapshot(title, newCity, radiusText, resultCountry);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof JobSearchCriteriaSnapshot)) {
            return false;
        }

        JobSearchCriteriaSnapshot snapshot = (JobSearchCriteriaSnapshot)other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.jobTitle, snapshot.jobTitle)) {
            return false;
        }

        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.city, snapshot.city)) {
            return false;
        }

        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.radius, snapshot.radius)) {
            return false;
        }

        return this.country == snapshot.country;
    }

    @Override
    public final int hashCode() {
        // Chains the three strings' hashes with multiplier 31, then adds the country's hash, or 0
        // when country is null.
        int hash = ((this.jobTitle.hashCode() * 0x1F + this.city.hashCode()) * 0x1F + this.radius.hashCode()) * 0x1F;
        JobCountry country = this.country;
        return hash + (country == null ? 0 : country.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("JobSearchCriteriaSnapshot(jobTitle=").append(this.jobTitle).append(", city=").append(this.city).append(", radius=");
        builder.append(this.radius);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(")");
        return builder.toString();
    }
}
