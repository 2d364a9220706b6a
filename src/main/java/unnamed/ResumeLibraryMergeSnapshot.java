/*
 * Holds a source uid, an active resume id and a list of resumes in final fields. Equality, hashing
 * and the debug string are field-wise over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResumeLibraryMergeSnapshot {
    public final String sourceUid;
    public final String activeResumeId;
    public final List resumes;

    public ResumeLibraryMergeSnapshot(String str, String str2, List list) {
        this.sourceUid = str;
        this.activeResumeId = str2;
        this.resumes = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ResumeLibraryMergeSnapshot) {
            ResumeLibraryMergeSnapshot resumeLibraryMergeSnapshot = (ResumeLibraryMergeSnapshot) other;
            // activeResumeId is compared with a plain equals call, so a null id in this instance
            // throws. The other two fields use the null-tolerant areEqual.
            return Intrinsics.areEqual(this.sourceUid, resumeLibraryMergeSnapshot.sourceUid) && this.activeResumeId.equals(resumeLibraryMergeSnapshot.activeResumeId) && Intrinsics.areEqual(this.resumes, resumeLibraryMergeSnapshot.resumes);
        }
        return false;
    }

    public final int hashCode() {
        // Folds as (sourceUid * 31 + activeResumeId) * 31 + resumes. Every field is dereferenced,
        // so a null in any of them throws here.
        return this.resumes.hashCode() + (this.sourceUid.hashCode() * 31 + this.activeResumeId.hashCode()) * 31;
    }

    public final String toString() {
        String str = this.sourceUid;
        String str2 = this.activeResumeId;
        List list = this.resumes;
        return "ResumeLibraryMergeSnapshot(sourceUid=" + str + ", activeResumeId=" + str2 + ", resumes=" + list + ")";
    }
}
