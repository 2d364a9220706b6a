/*
 * Looks up the string resource id of a fixed section's title in a given CV language. TITLES has
 * one row per fixed section type and one column per language. getTitleRes finds the row through
 * its switch and the column by the language's name in LANGUAGES. The two orders must stay in step:
 * the switch's row numbers follow the TITLES rows, and every row must hold its 25 ids in LANGUAGES
 * order. Otherwise a title comes out in the wrong language or an index runs past the end of a row.
 * Custom sections have no row and are refused.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import mivirio.cvbuilder.R;

/** The string of each section's title in each CV language. */
public final class SectionTitles {
    /** The CV languages in the order of the title columns. */
    private static final List<String> LANGUAGES = Arrays.asList("ENGLISH", "GERMAN", "FRENCH", "SPANISH", "PORTUGUESE", "ITALIAN", "POLISH", "TURKISH", "DUTCH", "INDONESIAN", "NORWEGIAN", "SPANISH_MX", "PORTUGUESE_BR", "VIETNAMESE", "ROMANIAN", "CZECH", "GREEK", "HUNGARIAN", "CHINESE_TRADITIONAL", "SWEDISH", "FINNISH", "DANISH", "SLOVAK", "BULGARIAN", "THAI");

    // Rows: career, education, projects, key skills, interests, references, additional information
    private static final int[][] TITLES = {
            {R.string.cv_title_career, R.string.de_cv_title_career, R.string.fr_cv_title_career, R.string.es_cv_title_career, R.string.pt_cv_title_career, R.string.it_cv_title_career, R.string.pl_cv_title_career, R.string.tr_cv_title_career, R.string.nl_cv_title_career, R.string.in_cv_title_career, R.string.no_cv_title_career, R.string.es_rmx_cv_title_career, R.string.pt_rbr_cv_title_career, R.string.vi_cv_title_career, R.string.ro_cv_title_career, R.string.cs_cv_title_career, R.string.el_cv_title_career, R.string.hu_cv_title_career, R.string.zh_hant_cv_title_career, R.string.sv_cv_title_career, R.string.fi_cv_title_career, R.string.da_cv_title_career, R.string.sk_cv_title_career, R.string.bg_cv_title_career, R.string.th_cv_title_career},
            {R.string.cv_title_education, R.string.de_cv_title_education, R.string.fr_cv_title_education, R.string.es_cv_title_education, R.string.pt_cv_title_education, R.string.it_cv_title_education, R.string.pl_cv_title_education, R.string.tr_cv_title_education, R.string.nl_cv_title_education, R.string.in_cv_title_education, R.string.no_cv_title_education, R.string.es_rmx_cv_title_education, R.string.pt_rbr_cv_title_education, R.string.vi_cv_title_education, R.string.ro_cv_title_education, R.string.cs_cv_title_education, R.string.el_cv_title_education, R.string.hu_cv_title_education, R.string.zh_hant_cv_title_education, R.string.sv_cv_title_education, R.string.fi_cv_title_education, R.string.da_cv_title_education, R.string.sk_cv_title_education, R.string.bg_cv_title_education, R.string.th_cv_title_education},
            {R.string.cv_title_projects, R.string.de_cv_title_projects, R.string.fr_cv_title_projects, R.string.es_cv_title_projects, R.string.pt_cv_title_projects, R.string.it_cv_title_projects, R.string.pl_cv_title_projects, R.string.tr_cv_title_projects, R.string.nl_cv_title_projects, R.string.in_cv_title_projects, R.string.no_cv_title_projects, R.string.es_rmx_cv_title_projects, R.string.pt_rbr_cv_title_projects, R.string.vi_cv_title_projects, R.string.ro_cv_title_projects, R.string.cs_cv_title_projects, R.string.el_cv_title_projects, R.string.hu_cv_title_projects, R.string.zh_hant_cv_title_projects, R.string.sv_cv_title_projects, R.string.fi_cv_title_projects, R.string.da_cv_title_projects, R.string.sk_cv_title_projects, R.string.bg_cv_title_projects, R.string.th_cv_title_projects},
            {R.string.cv_title_key_skills, R.string.de_cv_title_key_skills, R.string.fr_cv_title_key_skills, R.string.es_cv_title_key_skills, R.string.pt_cv_title_key_skills, R.string.it_cv_title_key_skills, R.string.pl_cv_title_key_skills, R.string.tr_cv_title_key_skills, R.string.nl_cv_title_key_skills, R.string.in_cv_title_key_skills, R.string.no_cv_title_key_skills, R.string.es_rmx_cv_title_key_skills, R.string.pt_rbr_cv_title_key_skills, R.string.vi_cv_title_key_skills, R.string.ro_cv_title_key_skills, R.string.cs_cv_title_key_skills, R.string.el_cv_title_key_skills, R.string.hu_cv_title_key_skills, R.string.zh_hant_cv_title_key_skills, R.string.sv_cv_title_key_skills, R.string.fi_cv_title_key_skills, R.string.da_cv_title_key_skills, R.string.sk_cv_title_key_skills, R.string.bg_cv_title_key_skills, R.string.th_cv_title_key_skills},
            {R.string.cv_title_interests, R.string.de_cv_title_interests, R.string.fr_cv_title_interests, R.string.es_cv_title_interests, R.string.pt_cv_title_interests, R.string.it_cv_title_interests, R.string.pl_cv_title_interests, R.string.tr_cv_title_interests, R.string.nl_cv_title_interests, R.string.in_cv_title_interests, R.string.no_cv_title_interests, R.string.es_rmx_cv_title_interests, R.string.pt_rbr_cv_title_interests, R.string.vi_cv_title_interests, R.string.ro_cv_title_interests, R.string.cs_cv_title_interests, R.string.el_cv_title_interests, R.string.hu_cv_title_interests, R.string.zh_hant_cv_title_interests, R.string.sv_cv_title_interests, R.string.fi_cv_title_interests, R.string.da_cv_title_interests, R.string.sk_cv_title_interests, R.string.bg_cv_title_interests, R.string.th_cv_title_interests},
            {R.string.cv_title_references, R.string.de_cv_title_references, R.string.fr_cv_title_references, R.string.es_cv_title_references, R.string.pt_cv_title_references, R.string.it_cv_title_references, R.string.pl_cv_title_references, R.string.tr_cv_title_references, R.string.nl_cv_title_references, R.string.in_cv_title_references, R.string.no_cv_title_references, R.string.es_rmx_cv_title_references, R.string.pt_rbr_cv_title_references, R.string.vi_cv_title_references, R.string.ro_cv_title_references, R.string.cs_cv_title_references, R.string.el_cv_title_references, R.string.hu_cv_title_references, R.string.zh_hant_cv_title_references, R.string.sv_cv_title_references, R.string.fi_cv_title_references, R.string.da_cv_title_references, R.string.sk_cv_title_references, R.string.bg_cv_title_references, R.string.th_cv_title_references},
            {R.string.cv_title_extra_contact_info, R.string.de_cv_title_extra_contact_info, R.string.fr_cv_title_extra_contact_info, R.string.es_cv_title_extra_contact_info, R.string.pt_cv_title_extra_contact_info, R.string.it_cv_title_extra_contact_info, R.string.pl_cv_title_extra_contact_info, R.string.tr_cv_title_extra_contact_info, R.string.nl_cv_title_extra_contact_info, R.string.in_cv_title_extra_contact_info, R.string.no_cv_title_extra_contact_info, R.string.es_rmx_cv_title_extra_contact_info, R.string.pt_rbr_cv_title_extra_contact_info, R.string.vi_cv_title_extra_contact_info, R.string.ro_cv_title_extra_contact_info, R.string.cs_cv_title_extra_contact_info, R.string.el_cv_title_extra_contact_info, R.string.hu_cv_title_extra_contact_info, R.string.zh_hant_cv_title_extra_contact_info, R.string.sv_cv_title_extra_contact_info, R.string.fi_cv_title_extra_contact_info, R.string.da_cv_title_extra_contact_info, R.string.sk_cv_title_extra_contact_info, R.string.bg_cv_title_extra_contact_info, R.string.th_cv_title_extra_contact_info}
    };

    /**
     * No instances: everything here is static.
     */
    private SectionTitles() {
    }

    /**
     * Takes any enum as the language and matches it only by its constant name. A null section type
     * or a null language throws a NullPointerException before any title is looked up.
     */
    public static int getTitleRes(SectionType sectionType, Enum<?> language) {
        // Stays unassigned only on the default path, which throws, so every lookup that reaches
        // the table has a row.
        int row;
        // Row numbers 0 to 6 follow the TITLES row order, so a new fixed section needs both a row
        // there and a case here.
        switch (sectionType) {
            // CAREER is row 0, the first TITLES row, whose column 0 holds the English career
            // title.
            case CAREER:
                row = 0;
                break;
            case EDUCATION:
                row = 1;
                break;
            case PROJECTS:
                row = 2;
                break;
            case KEY_SKILLS:
                row = 3;
                break;
            case INTERESTS:
                row = 4;
                break;
            case REFERENCES:
                row = 5;
                break;
            // EXTRA_CONTACT_INFO takes the last row, 6, whose ids are the extra_contact_info
            // strings.
            case EXTRA_CONTACT_INFO:
                row = 6;
                break;
            // CUSTOM_1 to CUSTOM_8 all land here, as would any section type added without a case.
            default:
                // Custom sections print the title their writer gave them.
                throw new IllegalArgumentException("No fixed title for " + sectionType);
        }
        // An unknown language gets the English titles.
        int column = Math.max(0, LANGUAGES.indexOf(language.name().toUpperCase(Locale.ROOT)));
        // For EDUCATION in a language whose constant is named German, the row is 1 and the
        // upper-cased GERMAN gives column 1, the de education id. A name missing from LANGUAGES
        // gives indexOf -1, which is raised to column 0. Upper-casing uses Locale.ROOT so the
        // device locale cannot change the letters. A Turkish locale would otherwise turn a
        // lower-case i into a dotted capital and break the match.
        return TITLES[row][column];
    }
}
