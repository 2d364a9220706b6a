/*
 * Gives out the tables of preference key ids for the numbered sections, and every getter reads
 * from the one SectionIndexProvider that this object creates.
 */
package mivirio.cvbuilder;

import unnamed.SectionIndexProvider;

/**
 * The preference keys of every numbered CV section, one row of string resource ids per section
 * (row n holds the keys of section n + 1). The legacy screens' name for the key tables that
 * SectionIndexProvider holds.
 */
public class SectionData {

    /**
     * A new provider is made for each SectionData, and the info fragments create a new SectionData
     * on every keyIds call.
     */
    private final SectionIndexProvider keys = new SectionIndexProvider();

    // Company, job title, intro, description, start date, end date
    public int[][] getCareer() {
        return keys.getCareerIndexes();
    }

    // Institution, qualification, grade, description, start date, end date
    public int[][] getEducation() {
        return keys.getEducationIndexes();
    }

    // Project title, description, start date, end date
    public int[][] getProjects() {
        return keys.getProjectIndexes();
    }

    /**
     * This is another name for getProjects and returns whatever that method returns.
     */
    public int[][] getProjectKeys() {
        return getProjects();
    }

    // Name, job title, company, mobile, email
    public int[][] getReferences() {
        return keys.getReferenceIndexes();
    }

    /**
     * This is another name for getReferences and returns whatever that method returns.
     */
    public int[][] getReferenceKeys() {
        return getReferences();
    }
}
