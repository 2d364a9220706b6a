/*
 * Holds the warnings found in each part of a resume and derives a score from them. Contact,
 * statement, key skills and interests warnings are flat lists; career, education, projects, custom
 * and references warnings are maps whose values are lists. The constructor null-checks every
 * collection, then fixes totalCount, issueCount, a ratio of at least 0.1 and a color computed from
 * that ratio. copy builds a new instance under a bitmask, and equals, hashCode and toString use
 * only the nine collections, since the four numbers are computed from them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentIssues {

    public final List contactWarnings;

    public final List statementWarnings;

    public final Map careerWarnings;

    public final Map educationWarnings;

    public final Map projectsWarnings;

    public final Map customWarnings;

    public final List keySkillsWarnings;

    public final List interestsWarnings;

    public final Map referencesWarnings;

    public final int totalCount;

    public final int issueCount;

    public final float ratio;

    public final int color;

    /**
     * Each set mask bit takes the source's field instead of the argument: 1 contacts, 2
     * statements, 4 career, 8 education, 16 projects, 32 custom, 64 key skills, 128 interests, 256
     * references. With mask 6, for example, statement and career warnings come from source and the
     * other seven from the arguments, which then must not be null.
     */
    public static ContentIssues copy(
            ContentIssues source,
            ArrayList contactWarnings,
            List statementWarnings,
            LinkedHashMap careerWarnings,
            LinkedHashMap educationWarnings,
            LinkedHashMap projectsWarnings,
            LinkedHashMap customWarnings,
            List keySkillsWarnings,
            List interestsWarnings,
            LinkedHashMap referencesWarnings,
            int mask) {
        List contacts = (mask & 1) != 0 ? source.contactWarnings : contactWarnings;
        List statements = (mask & 2) != 0 ? source.statementWarnings : statementWarnings;
        Map career = (mask & 4) != 0 ? source.careerWarnings : careerWarnings;
        Map education = (mask & 8) != 0 ? source.educationWarnings : educationWarnings;
        Map projects = (mask & 16) != 0 ? source.projectsWarnings : projectsWarnings;
        Map custom = (mask & 32) != 0 ? source.customWarnings : customWarnings;
        List keySkills = (mask & 64) != 0 ? source.keySkillsWarnings : keySkillsWarnings;
        List interests = (mask & 128) != 0 ? source.interestsWarnings : interestsWarnings;
        Map references = (mask & 256) != 0 ? source.referencesWarnings : referencesWarnings;

        // getClass throws NullPointerException on null, so a missing collection is rejected here,
        // before the constructor runs its own checks.
        contacts.getClass();
        statements.getClass();
        career.getClass();
        education.getClass();
        projects.getClass();
        custom.getClass();
        keySkills.getClass();
        interests.getClass();
        references.getClass();

        return new ContentIssues(contacts,
                statements,
                career,
                education,
                projects,
                custom,
                keySkills,
                interests,
                references);
    }

    /**
     * Compares the nine collections in order and returns false at the first difference; the
     * counts, ratio and color are left out because the constructor computes them from those same
     * collections.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContentIssues))
            return false;
        ContentIssues otherIssues = (ContentIssues) other;
        if (!Intrinsics.areEqual(this.contactWarnings, otherIssues.contactWarnings))
            return false;
        if (!Intrinsics.areEqual(this.statementWarnings, otherIssues.statementWarnings))
            return false;
        if (!Intrinsics.areEqual(this.careerWarnings, otherIssues.careerWarnings))
            return false;
        if (!Intrinsics.areEqual(this.educationWarnings, otherIssues.educationWarnings))
            return false;
        if (!Intrinsics.areEqual(this.projectsWarnings, otherIssues.projectsWarnings))
            return false;
        if (!Intrinsics.areEqual(this.customWarnings, otherIssues.customWarnings))
            return false;
        if (!Intrinsics.areEqual(this.keySkillsWarnings, otherIssues.keySkillsWarnings))
            return false;
        if (!Intrinsics.areEqual(this.interestsWarnings, otherIssues.interestsWarnings))
            return false;
        if (!Intrinsics.areEqual(this.referencesWarnings, otherIssues.referencesWarnings))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from contactWarnings' hash times 31, folds in the seven middle collections
        // through HashUtils and MapHashUtils with factor 31, and adds referencesWarnings' hash
        // last, covering the same fields that equals compares.
        int result = this.contactWarnings.hashCode() * 31;
        result = HashUtils.mixHash(this.statementWarnings, result, 31);
        result = MapHashUtils.mixHash(this.careerWarnings, result, 31);
        result = MapHashUtils.mixHash(this.educationWarnings, result, 31);
        result = MapHashUtils.mixHash(this.projectsWarnings, result, 31);
        result = MapHashUtils.mixHash(this.customWarnings, result, 31);
        result = HashUtils.mixHash(this.keySkillsWarnings, result, 31);
        result = HashUtils.mixHash(this.interestsWarnings, result, 31);
        return this.referencesWarnings.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ContentIssues("
                + "contactWarnings=" + this.contactWarnings + ", "
                + "statementWarnings=" + this.statementWarnings + ", "
                + "careerWarnings=" + this.careerWarnings + ", "
                + "educationWarnings=" + this.educationWarnings + ", "
                + "projectsWarnings=" + this.projectsWarnings + ", "
                + "customWarnings=" + this.customWarnings + ", "
                + "keySkillsWarnings=" + this.keySkillsWarnings + ", "
                + "interestsWarnings=" + this.interestsWarnings + ", "
                + "referencesWarnings=" + this.referencesWarnings
                + ")";
    }

    public ContentIssues(
            List contactWarnings,
            List statementWarnings,
            Map careerWarnings,
            Map educationWarnings,
            Map projectsWarnings,
            Map customWarnings,
            List keySkillsWarnings,
            List interestsWarnings,
            Map referencesWarnings) {

        // Each getClass call throws NullPointerException for a null argument, so construction
        // fails before any field is set or any size is read.
        contactWarnings.getClass();
        statementWarnings.getClass();
        careerWarnings.getClass();
        educationWarnings.getClass();
        projectsWarnings.getClass();
        customWarnings.getClass();
        keySkillsWarnings.getClass();
        interestsWarnings.getClass();
        referencesWarnings.getClass();

        this.contactWarnings = contactWarnings;
        this.statementWarnings = statementWarnings;
        this.careerWarnings = careerWarnings;
        this.educationWarnings = educationWarnings;
        this.projectsWarnings = projectsWarnings;
        this.customWarnings = customWarnings;
        this.keySkillsWarnings = keySkillsWarnings;
        this.interestsWarnings = interestsWarnings;
        this.referencesWarnings = referencesWarnings;

        // count of possible warnings (four list sections plus one per entry of each map section)
        this.totalCount = careerWarnings.size() + 4 + educationWarnings.size() + projectsWarnings.size() + customWarnings.size() + referencesWarnings.size();

        // issueCount adds the sizes of the four flat lists to the sizes of every list held as a
        // value in the five maps; e.g. two contact warnings plus a career map {a=[x], b=[y, z]},
        // all else empty, gives 2 + 3 = 5.
        int cnt = contactWarnings.size() + statementWarnings.size() + keySkillsWarnings.size() + interestsWarnings.size();
        int warningValuesCount = 0;
        // Each map value is cast to List, so a value of another type fails here with
        // ClassCastException.
        for (List list : (Collection<List>) careerWarnings.values()) {
            warningValuesCount += list.size();
        }
        cnt = cnt + warningValuesCount;
        // The running sum is reset before each map so each loop adds only that map's lists.
        warningValuesCount = 0;
        for (List list : (Collection<List>) educationWarnings.values()) {
            warningValuesCount += list.size();
        }
        cnt = cnt + warningValuesCount;
        warningValuesCount = 0;
        for (List list : (Collection<List>) projectsWarnings.values()) {
            warningValuesCount += list.size();
        }
        cnt = cnt + warningValuesCount;
        warningValuesCount = 0;
        for (List list : (Collection<List>) customWarnings.values()) {
            warningValuesCount += list.size();
        }
        cnt = cnt + warningValuesCount;
        warningValuesCount = 0;
        for (List list : (Collection<List>) referencesWarnings.values()) {
            warningValuesCount += list.size();
        }
        cnt = cnt + warningValuesCount;
        this.issueCount = cnt;

        // score between 0.1 and 1
        float ratio2 = 1.0F - (float) this.issueCount / this.totalCount;
        // Continuing the example, totalCount is 4 + 2 = 6 and issueCount 5, so the ratio is 1 -
        // 5/6, about 0.17; with 7 issues the result would be negative and is raised to 0.1.
        // totalCount is at least 4, so the division never divides by zero, and issueCount is never
        // negative, so the ratio never goes above 1.
        this.ratio = ratio2 < 0.1F ? 0.1F : ratio2;

        // score color
        this.color = CvComposeUtils.colorForScore(this.ratio);
    }
}
