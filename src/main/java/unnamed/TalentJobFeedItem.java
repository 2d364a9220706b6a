/*
 * Immutable pair of a talent job and its styled description, compared by value: items are equal
 * only when both the job and the description are equal, and hashCode mixes both as job hash times
 * 31 plus description hash.
 */
package unnamed;

import android.text.SpannedString;

public final class TalentJobFeedItem {
    public final TalentJob job;
    public final SpannedString description;

    public TalentJobFeedItem(TalentJob talentJob, SpannedString spannedString) {
        this.job = talentJob;
        this.description = spannedString;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both fields are dereferenced here and in hashCode, so they must be non-null for
            // these methods to work.
            return (obj instanceof TalentJobFeedItem) && this.job.equals(((TalentJobFeedItem) obj).job) && this.description.equals(((TalentJobFeedItem) obj).description);
        }
        return true;
    }

    public final int hashCode() {
        return this.description.hashCode() + (this.job.hashCode() * 31);
    }

    public final String toString() {
        return "TalentJobFeedItem(job=" + this.job + ", description=" + ((Object) this.description) + ')';
    }
}
