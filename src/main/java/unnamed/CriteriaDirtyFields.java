/*
 * Immutable record of which search criteria have changed: job title, city, radius and country. A
 * combined flag is computed once at construction, and equality and hashing compare only the four
 * input flags.
 */
package unnamed;

public final class CriteriaDirtyFields {
    public final boolean jobTitleDirty;
    public final boolean cityDirty;
    public final boolean radiusDirty;
    public final boolean countryDirty;
    /**
     * True when at least one of the four flags is true. It is derived from them, so equals and
     * hashCode leave it out.
     */
    public final boolean anyDirty;

    public CriteriaDirtyFields(boolean jobTitleDirty, boolean cityDirty, boolean radiusDirty, boolean countryDirty) {
        this.jobTitleDirty = jobTitleDirty;
        this.cityDirty = cityDirty;
        this.radiusDirty = radiusDirty;
        this.countryDirty = countryDirty;
        this.anyDirty = jobTitleDirty || cityDirty || radiusDirty || countryDirty;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CriteriaDirtyFields)) {
            return false;
        }
        CriteriaDirtyFields other = (CriteriaDirtyFields) o;
        if (jobTitleDirty != other.jobTitleDirty) {
            return false;
        }
        if (cityDirty != other.cityDirty) {
            return false;
        }
        if (radiusDirty != other.radiusDirty) {
            return false;
        }
        return countryDirty == other.countryDirty;
    }

    public final int hashCode() {
        // Folds the four flags in field order with the usual multiplier of 31, so objects that are
        // equal always get the same hash.
        int i = ((Boolean.hashCode(this.jobTitleDirty) * 31 + Boolean.hashCode(this.cityDirty)) * 31 + Boolean.hashCode(this.radiusDirty)) * 31;
        return Boolean.hashCode(this.countryDirty) + i;
    }

    public final String toString() {
        return "CriteriaDirtyFields(jobTitle=" + jobTitleDirty + ", city=" + cityDirty + ", radius=" + radiusDirty + ", country=" + countryDirty + ")";
    }
}
