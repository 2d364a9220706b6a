/*
 * Immutable value holder for five int preferences, one per resume section, with value-based
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class SelectedSectionPrefs
{
    public final int career;
    public final int education;
    public final int projects;
    public final int references;
    public final int userNamed;
    
    public SelectedSectionPrefs(final int career, final int education, final int projects, final int references, final int userNamed) {
        this.career = career;
        this.education = education;
        this.projects = projects;
        this.references = references;
        this.userNamed = userNamed;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and other types before the cast, so the cast below cannot throw.
        if (!(o instanceof SelectedSectionPrefs)) {
            return false;
        }
        final SelectedSectionPrefs selectedSectionPrefs = (SelectedSectionPrefs)o;
        if (this.career != selectedSectionPrefs.career) {
            return false;
        }
        if (this.education != selectedSectionPrefs.education) {
            return false;
        }
        if (this.projects != selectedSectionPrefs.projects) {
            return false;
        }
        if (this.references != selectedSectionPrefs.references) {
            return false;
        }
        if (this.userNamed != selectedSectionPrefs.userNamed) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order career, education, projects, references,
        // userNamed; with every field 1 it gives ((32*31+1)*31+1)*31+1 = 954305. Objects that are
        // equal always hash the same, because equals compares exactly these five fields.
        return Integer.hashCode(this.userNamed) + (((Integer.hashCode(this.career) * 31 + Integer.hashCode(this.education)) * 31 + Integer.hashCode(this.projects)) * 31 + Integer.hashCode(this.references)) * 31;
    }
    
    @Override
    public final String toString() {
        return "SelectedSectionPrefs(career=" + this.career + ", education=" + this.education + ", projects=" + this.projects + ", references=" + this.references + ", userNamed=" + this.userNamed + ")";
    }
}
