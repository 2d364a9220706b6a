/*
 * Holds a job search's title, city, radius in kilometres and country as an immutable value, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

public final class ValidatedJobSearchCriteria {
    public final int radiusKm;
    public final JobCountry country;
    public final String city;
    public final String jobTitle;

    public ValidatedJobSearchCriteria(String jobTitle, String city, int radiusKm, JobCountry country) {
        // Dereferences country so that a null country fails at construction with a
        // NullPointerException.
        country.getClass();
        this.jobTitle = jobTitle;
        this.city = city;
        this.radiusKm = radiusKm;
        this.country = country;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidatedJobSearchCriteria)) {
            return false;
        }
        ValidatedJobSearchCriteria validatedJobSearchCriteria = (ValidatedJobSearchCriteria) other;
        // Title and city are compared by content, while the radius and country are compared with
        // ==, so country matches only when both refer to the same instance.
        return this.jobTitle.equals(validatedJobSearchCriteria.jobTitle) && this.city.equals(validatedJobSearchCriteria.city) && this.radiusKm == validatedJobSearchCriteria.radiusKm && this.country == validatedJobSearchCriteria.country;
    }

    public int hashCode() {
        // The hash folds the fields in the order title, city, radius, country, multiplying by 31
        // between steps; with every hash zero and radiusKm 5 it gives (0+5)*31 + 0 = 155.
        int hash = (this.jobTitle.hashCode() * 31 + this.city.hashCode()) * 31;
        return this.country.hashCode() + (hash + Integer.hashCode(this.radiusKm)) * 31;
    }

    public String toString() {
        return "ValidatedJobSearchCriteria(jobTitle=" + this.jobTitle + ", city=" + this.city + ", radiusKm=" + this.radiusKm + ", country=" + this.country + ")";
    }
}
