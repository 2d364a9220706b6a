/*
 * Builds a fixed sample resume in a chosen AppLanguage and writes it section by section into a
 * CvPageRenderer. Every text comes from delegate, which is cast to a Function1 and invoked with an
 * R.string id. Localized texts pick their id by switching on the language's ordinal. The contact
 * name, email, mobile and address and the reference name, mobile and email use one id for every
 * language. fillResume is the entry point: it reads texts and calls ten renderer setters in a
 * fixed order, taking one-element arrays from educationEntries, awardEntries and referenceEntries.
 * The class keeps no state beyond its two final fields, so repeated fills with the same language
 * make the same lookups.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import mivirio.cvbuilder.R;

/**
 * Fills a CV page renderer with the sample resume ("Sherlock Holmes") in the chosen language.
 * delegate is the string lookup (Function1 from a resource id to its text); kind is not read.
 * The shipped class also adapted many library callbacks onto its delegate; those members are
 * kept in src/unbuilt/java/unnamed/PayloadWrapperLibraryParts.java.
 */
public final class PayloadWrapper {
    /**
     * Final and assigned only in the constructor. No builder here branches on it, so two instances
     * with the same delegate but different kind values fill a renderer identically.
     */
    public final int kind;
    /**
     * Typed as Object and cast to Function1 at the start of each builder. A delegate of another
     * type is therefore accepted by the constructor and fails with ClassCastException only on the
     * first builder call. Each invoke receives an int resource id autoboxed to Integer, and each
     * result is cast to String, so the function must return a String for every id read here or the
     * cast throws.
     */
    public final Object delegate;

    /**
     * Builds the single education entry for the chosen language. Each switch maps AppLanguage
     * ordinals 0 to 24 to per-language string resources, so the case numbers must follow the
     * enum's declaration order. Adding a language means adding a case to every switch here and in
     * the other builders. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public ContactInfoDetails[] educationEntries(AppLanguage language) {
        // One cast serves all six lookups in this method. Nothing is cached: each call invokes the
        // function six more times, and fillResume calls this method once per fill.
        Function1 lookup = (Function1) this.delegate;
        String university;
        // Every switch in this method lists the same cases, 0 to 24. An unknown ordinal therefore
        // throws here, before the delegate is invoked even once. A null language throws
        // NullPointerException at ordinal() instead.
        switch (language.ordinal()) {
            // Worked example: a language whose ordinal is 0 takes case 0 in all six switches, so
            // the entry is built entirely from en_sherlock_edu_ ids. Ordinal 18 takes the
            // zh_hant_sherlock_edu_ ids in every switch.
            case 0:
                // The result is cast to String at once, so a lookup that returns another type
                // throws ClassCastException here and no entry is built.
                university = (String) lookup.invoke(R.string.en_sherlock_edu_uni);
                break;
            case 1:
                university = (String) lookup.invoke(R.string.de_sherlock_edu_uni);
                break;
            case 2:
                university = (String) lookup.invoke(R.string.fr_sherlock_edu_uni);
                break;
            case 3:
                university = (String) lookup.invoke(R.string.es_sherlock_edu_uni);
                break;
            case 4:
                university = (String) lookup.invoke(R.string.pt_sherlock_edu_uni);
                break;
            case 5:
                university = (String) lookup.invoke(R.string.it_sherlock_edu_uni);
                break;
            case 6:
                university = (String) lookup.invoke(R.string.pl_sherlock_edu_uni);
                break;
            case 7:
                university = (String) lookup.invoke(R.string.tr_sherlock_edu_uni);
                break;
            case 8:
                university = (String) lookup.invoke(R.string.nl_sherlock_edu_uni);
                break;
            case 9:
                university = (String) lookup.invoke(R.string.in_sherlock_edu_uni);
                break;
            case 10:
                university = (String) lookup.invoke(R.string.no_sherlock_edu_uni);
                break;
            // Ordinals 3 and 11 read different prefixes (es_ and es_rmx_), as do ordinals 4 and 12
            // (pt_ and pt_rbr_). Each of these languages is a separate resource set, so a new
            // field needs a resource under each prefix.
            case 11:
                university = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_uni);
                break;
            case 12:
                university = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_uni);
                break;
            case 13:
                university = (String) lookup.invoke(R.string.vi_sherlock_edu_uni);
                break;
            case 14:
                university = (String) lookup.invoke(R.string.ro_sherlock_edu_uni);
                break;
            case 15:
                university = (String) lookup.invoke(R.string.cs_sherlock_edu_uni);
                break;
            case 16:
                university = (String) lookup.invoke(R.string.el_sherlock_edu_uni);
                break;
            case 17:
                university = (String) lookup.invoke(R.string.hu_sherlock_edu_uni);
                break;
            // Not every prefix is two letters: besides zh_hant_ here, es_rmx_ and pt_rbr_ are
            // longer. A search for ids by a two-letter code alone would miss these cases.
            case 18:
                university = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_uni);
                break;
            case 19:
                university = (String) lookup.invoke(R.string.sv_sherlock_edu_uni);
                break;
            case 20:
                university = (String) lookup.invoke(R.string.fi_sherlock_edu_uni);
                break;
            case 21:
                university = (String) lookup.invoke(R.string.da_sherlock_edu_uni);
                break;
            case 22:
                university = (String) lookup.invoke(R.string.sk_sherlock_edu_uni);
                break;
            case 23:
                university = (String) lookup.invoke(R.string.bg_sherlock_edu_uni);
                break;
            case 24:
                university = (String) lookup.invoke(R.string.th_sherlock_edu_uni);
                break;
            // Any ordinal above 24 lands here, since ordinal() is never negative. The throw also
            // makes university definitely assigned after the switch, which is why it needs no
            // initial value.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Repeats the ordinal mapping of the switch above, and nothing checks that the switches
        // agree. If a case here used another prefix, one entry would mix two languages without any
        // error.
        String qualification;
        switch (language.ordinal()) {
            case 0:
                qualification = (String) lookup.invoke(R.string.en_sherlock_edu_qual);
                break;
            case 1:
                qualification = (String) lookup.invoke(R.string.de_sherlock_edu_qual);
                break;
            case 2:
                qualification = (String) lookup.invoke(R.string.fr_sherlock_edu_qual);
                break;
            case 3:
                qualification = (String) lookup.invoke(R.string.es_sherlock_edu_qual);
                break;
            case 4:
                qualification = (String) lookup.invoke(R.string.pt_sherlock_edu_qual);
                break;
            case 5:
                qualification = (String) lookup.invoke(R.string.it_sherlock_edu_qual);
                break;
            case 6:
                qualification = (String) lookup.invoke(R.string.pl_sherlock_edu_qual);
                break;
            case 7:
                qualification = (String) lookup.invoke(R.string.tr_sherlock_edu_qual);
                break;
            case 8:
                qualification = (String) lookup.invoke(R.string.nl_sherlock_edu_qual);
                break;
            case 9:
                qualification = (String) lookup.invoke(R.string.in_sherlock_edu_qual);
                break;
            case 10:
                qualification = (String) lookup.invoke(R.string.no_sherlock_edu_qual);
                break;
            case 11:
                qualification = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_qual);
                break;
            case 12:
                qualification = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_qual);
                break;
            case 13:
                qualification = (String) lookup.invoke(R.string.vi_sherlock_edu_qual);
                break;
            case 14:
                qualification = (String) lookup.invoke(R.string.ro_sherlock_edu_qual);
                break;
            case 15:
                qualification = (String) lookup.invoke(R.string.cs_sherlock_edu_qual);
                break;
            case 16:
                qualification = (String) lookup.invoke(R.string.el_sherlock_edu_qual);
                break;
            case 17:
                qualification = (String) lookup.invoke(R.string.hu_sherlock_edu_qual);
                break;
            case 18:
                qualification = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_qual);
                break;
            case 19:
                qualification = (String) lookup.invoke(R.string.sv_sherlock_edu_qual);
                break;
            case 20:
                qualification = (String) lookup.invoke(R.string.fi_sherlock_edu_qual);
                break;
            case 21:
                qualification = (String) lookup.invoke(R.string.da_sherlock_edu_qual);
                break;
            case 22:
                qualification = (String) lookup.invoke(R.string.sk_sherlock_edu_qual);
                break;
            case 23:
                qualification = (String) lookup.invoke(R.string.bg_sherlock_edu_qual);
                break;
            case 24:
                qualification = (String) lookup.invoke(R.string.th_sherlock_edu_qual);
                break;
            // Cannot be reached by a language that passed the first switch, because the ordinal is
            // the same value and every switch has the same cases. It keeps qualification
            // definitely assigned.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The grade goes in the third slot. The career entry built in fillResume leaves that slot
        // empty, which is the main difference in shape between the two entries.
        String grade;
        switch (language.ordinal()) {
            case 0:
                grade = (String) lookup.invoke(R.string.en_sherlock_edu_grade);
                break;
            case 1:
                grade = (String) lookup.invoke(R.string.de_sherlock_edu_grade);
                break;
            case 2:
                grade = (String) lookup.invoke(R.string.fr_sherlock_edu_grade);
                break;
            case 3:
                grade = (String) lookup.invoke(R.string.es_sherlock_edu_grade);
                break;
            case 4:
                grade = (String) lookup.invoke(R.string.pt_sherlock_edu_grade);
                break;
            case 5:
                grade = (String) lookup.invoke(R.string.it_sherlock_edu_grade);
                break;
            case 6:
                grade = (String) lookup.invoke(R.string.pl_sherlock_edu_grade);
                break;
            case 7:
                grade = (String) lookup.invoke(R.string.tr_sherlock_edu_grade);
                break;
            case 8:
                grade = (String) lookup.invoke(R.string.nl_sherlock_edu_grade);
                break;
            case 9:
                grade = (String) lookup.invoke(R.string.in_sherlock_edu_grade);
                break;
            case 10:
                grade = (String) lookup.invoke(R.string.no_sherlock_edu_grade);
                break;
            case 11:
                grade = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_grade);
                break;
            case 12:
                grade = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_grade);
                break;
            case 13:
                grade = (String) lookup.invoke(R.string.vi_sherlock_edu_grade);
                break;
            case 14:
                grade = (String) lookup.invoke(R.string.ro_sherlock_edu_grade);
                break;
            case 15:
                grade = (String) lookup.invoke(R.string.cs_sherlock_edu_grade);
                break;
            case 16:
                grade = (String) lookup.invoke(R.string.el_sherlock_edu_grade);
                break;
            case 17:
                grade = (String) lookup.invoke(R.string.hu_sherlock_edu_grade);
                break;
            case 18:
                grade = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_grade);
                break;
            case 19:
                grade = (String) lookup.invoke(R.string.sv_sherlock_edu_grade);
                break;
            case 20:
                grade = (String) lookup.invoke(R.string.fi_sherlock_edu_grade);
                break;
            case 21:
                grade = (String) lookup.invoke(R.string.da_sherlock_edu_grade);
                break;
            case 22:
                grade = (String) lookup.invoke(R.string.sk_sherlock_edu_grade);
                break;
            case 23:
                grade = (String) lookup.invoke(R.string.bg_sherlock_edu_grade);
                break;
            case 24:
                grade = (String) lookup.invoke(R.string.th_sherlock_edu_grade);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The details go in the fourth slot, the same position fillResume uses for career details.
        // Both list entries therefore keep their long text in one place.
        String details;
        switch (language.ordinal()) {
            case 0:
                details = (String) lookup.invoke(R.string.en_sherlock_edu_details);
                break;
            case 1:
                details = (String) lookup.invoke(R.string.de_sherlock_edu_details);
                break;
            case 2:
                details = (String) lookup.invoke(R.string.fr_sherlock_edu_details);
                break;
            case 3:
                details = (String) lookup.invoke(R.string.es_sherlock_edu_details);
                break;
            case 4:
                details = (String) lookup.invoke(R.string.pt_sherlock_edu_details);
                break;
            case 5:
                details = (String) lookup.invoke(R.string.it_sherlock_edu_details);
                break;
            case 6:
                details = (String) lookup.invoke(R.string.pl_sherlock_edu_details);
                break;
            case 7:
                details = (String) lookup.invoke(R.string.tr_sherlock_edu_details);
                break;
            case 8:
                details = (String) lookup.invoke(R.string.nl_sherlock_edu_details);
                break;
            case 9:
                details = (String) lookup.invoke(R.string.in_sherlock_edu_details);
                break;
            case 10:
                details = (String) lookup.invoke(R.string.no_sherlock_edu_details);
                break;
            case 11:
                details = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_details);
                break;
            case 12:
                details = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_details);
                break;
            case 13:
                details = (String) lookup.invoke(R.string.vi_sherlock_edu_details);
                break;
            case 14:
                details = (String) lookup.invoke(R.string.ro_sherlock_edu_details);
                break;
            case 15:
                details = (String) lookup.invoke(R.string.cs_sherlock_edu_details);
                break;
            case 16:
                details = (String) lookup.invoke(R.string.el_sherlock_edu_details);
                break;
            case 17:
                details = (String) lookup.invoke(R.string.hu_sherlock_edu_details);
                break;
            case 18:
                details = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_details);
                break;
            case 19:
                details = (String) lookup.invoke(R.string.sv_sherlock_edu_details);
                break;
            case 20:
                details = (String) lookup.invoke(R.string.fi_sherlock_edu_details);
                break;
            case 21:
                details = (String) lookup.invoke(R.string.da_sherlock_edu_details);
                break;
            case 22:
                details = (String) lookup.invoke(R.string.sk_sherlock_edu_details);
                break;
            case 23:
                details = (String) lookup.invoke(R.string.bg_sherlock_edu_details);
                break;
            case 24:
                details = (String) lookup.invoke(R.string.th_sherlock_edu_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Dates are read as ready-made strings per language. Nothing here parses them or checks
        // that the start precedes the end, so their format is whatever each resource holds.
        String startDate;
        switch (language.ordinal()) {
            case 0:
                startDate = (String) lookup.invoke(R.string.en_sherlock_edu_start_date);
                break;
            case 1:
                startDate = (String) lookup.invoke(R.string.de_sherlock_edu_start_date);
                break;
            case 2:
                startDate = (String) lookup.invoke(R.string.fr_sherlock_edu_start_date);
                break;
            case 3:
                startDate = (String) lookup.invoke(R.string.es_sherlock_edu_start_date);
                break;
            case 4:
                startDate = (String) lookup.invoke(R.string.pt_sherlock_edu_start_date);
                break;
            case 5:
                startDate = (String) lookup.invoke(R.string.it_sherlock_edu_start_date);
                break;
            case 6:
                startDate = (String) lookup.invoke(R.string.pl_sherlock_edu_start_date);
                break;
            case 7:
                startDate = (String) lookup.invoke(R.string.tr_sherlock_edu_start_date);
                break;
            case 8:
                startDate = (String) lookup.invoke(R.string.nl_sherlock_edu_start_date);
                break;
            case 9:
                startDate = (String) lookup.invoke(R.string.in_sherlock_edu_start_date);
                break;
            case 10:
                startDate = (String) lookup.invoke(R.string.no_sherlock_edu_start_date);
                break;
            case 11:
                startDate = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_start_date);
                break;
            case 12:
                startDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_start_date);
                break;
            case 13:
                startDate = (String) lookup.invoke(R.string.vi_sherlock_edu_start_date);
                break;
            case 14:
                startDate = (String) lookup.invoke(R.string.ro_sherlock_edu_start_date);
                break;
            case 15:
                startDate = (String) lookup.invoke(R.string.cs_sherlock_edu_start_date);
                break;
            case 16:
                startDate = (String) lookup.invoke(R.string.el_sherlock_edu_start_date);
                break;
            case 17:
                startDate = (String) lookup.invoke(R.string.hu_sherlock_edu_start_date);
                break;
            case 18:
                startDate = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_start_date);
                break;
            case 19:
                startDate = (String) lookup.invoke(R.string.sv_sherlock_edu_start_date);
                break;
            case 20:
                startDate = (String) lookup.invoke(R.string.fi_sherlock_edu_start_date);
                break;
            case 21:
                startDate = (String) lookup.invoke(R.string.da_sherlock_edu_start_date);
                break;
            case 22:
                startDate = (String) lookup.invoke(R.string.sk_sherlock_edu_start_date);
                break;
            case 23:
                startDate = (String) lookup.invoke(R.string.bg_sherlock_edu_start_date);
                break;
            case 24:
                startDate = (String) lookup.invoke(R.string.th_sherlock_edu_start_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The start and end strings fill the sixth and seventh slots, the same positions the
        // career entry uses for its dates.
        String endDate;
        switch (language.ordinal()) {
            case 0:
                endDate = (String) lookup.invoke(R.string.en_sherlock_edu_end_date);
                break;
            case 1:
                endDate = (String) lookup.invoke(R.string.de_sherlock_edu_end_date);
                break;
            case 2:
                endDate = (String) lookup.invoke(R.string.fr_sherlock_edu_end_date);
                break;
            case 3:
                endDate = (String) lookup.invoke(R.string.es_sherlock_edu_end_date);
                break;
            case 4:
                endDate = (String) lookup.invoke(R.string.pt_sherlock_edu_end_date);
                break;
            case 5:
                endDate = (String) lookup.invoke(R.string.it_sherlock_edu_end_date);
                break;
            case 6:
                endDate = (String) lookup.invoke(R.string.pl_sherlock_edu_end_date);
                break;
            case 7:
                endDate = (String) lookup.invoke(R.string.tr_sherlock_edu_end_date);
                break;
            case 8:
                endDate = (String) lookup.invoke(R.string.nl_sherlock_edu_end_date);
                break;
            case 9:
                endDate = (String) lookup.invoke(R.string.in_sherlock_edu_end_date);
                break;
            case 10:
                endDate = (String) lookup.invoke(R.string.no_sherlock_edu_end_date);
                break;
            case 11:
                endDate = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_end_date);
                break;
            case 12:
                endDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_end_date);
                break;
            case 13:
                endDate = (String) lookup.invoke(R.string.vi_sherlock_edu_end_date);
                break;
            case 14:
                endDate = (String) lookup.invoke(R.string.ro_sherlock_edu_end_date);
                break;
            case 15:
                endDate = (String) lookup.invoke(R.string.cs_sherlock_edu_end_date);
                break;
            case 16:
                endDate = (String) lookup.invoke(R.string.el_sherlock_edu_end_date);
                break;
            case 17:
                endDate = (String) lookup.invoke(R.string.hu_sherlock_edu_end_date);
                break;
            case 18:
                endDate = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_end_date);
                break;
            case 19:
                endDate = (String) lookup.invoke(R.string.sv_sherlock_edu_end_date);
                break;
            case 20:
                endDate = (String) lookup.invoke(R.string.fi_sherlock_edu_end_date);
                break;
            case 21:
                endDate = (String) lookup.invoke(R.string.da_sherlock_edu_end_date);
                break;
            case 22:
                endDate = (String) lookup.invoke(R.string.sk_sherlock_edu_end_date);
                break;
            case 23:
                endDate = (String) lookup.invoke(R.string.bg_sherlock_edu_end_date);
                break;
            case 24:
                endDate = (String) lookup.invoke(R.string.th_sherlock_edu_end_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The fifth slot is left empty, as in the career entry. The result always holds exactly
        // one entry.
        return new ContactInfoDetails[] { new ContactInfoDetails(university, qualification, grade, details, "", startDate, endDate) };
    }

    /**
     * Fills ten renderer sections in this order: personal info, cv data, summary, career, left
     * items, header, projects, contact items, extra item and skill items. A fill makes 28 delegate
     * calls: 5 for contact, 1 for the intro, 5 for career, 6 in educationEntries, 1 for skills, 2
     * for the project, 2 in awardEntries, 1 for interests and 5 in referenceEntries. An unknown
     * ordinal throws at the date-of-birth switch, after four lookups and before any setter, so the
     * renderer is left untouched.
     */
    public void fillResume(CvPageRenderer cvPageRenderer, AppLanguage language) {
        // Cast once here for the contact, summary, career, skills and project lookups. The
        // interests lookup later casts the same final field into a second local, which refers to
        // the same function.
        Function1 lookup = (Function1) this.delegate;
        // The four contact ids carry no language prefix, so name, email, mobile and address are
        // the same for every AppLanguage. Only the date of birth is chosen per language.
        String name = (String) lookup.invoke(R.string.sherlock_contact_name);
        String email = (String) lookup.invoke(R.string.sherlock_contact_email);
        String mobile = (String) lookup.invoke(R.string.sherlock_contact_mobile);
        String address = (String) lookup.invoke(R.string.sherlock_contact_address);
        String dateOfBirth;
        // This is the first localized switch of the fill. An unknown ordinal throws here before
        // the renderer is touched. Every later switch lists the same cases, so none of them can
        // then fail on the ordinal.
        switch (language.ordinal()) {
            case 0:
                dateOfBirth = (String) lookup.invoke(R.string.en_sherlock_contact_dob);
                break;
            case 1:
                dateOfBirth = (String) lookup.invoke(R.string.de_sherlock_contact_dob);
                break;
            case 2:
                dateOfBirth = (String) lookup.invoke(R.string.fr_sherlock_contact_dob);
                break;
            case 3:
                dateOfBirth = (String) lookup.invoke(R.string.es_sherlock_contact_dob);
                break;
            case 4:
                dateOfBirth = (String) lookup.invoke(R.string.pt_sherlock_contact_dob);
                break;
            case 5:
                dateOfBirth = (String) lookup.invoke(R.string.it_sherlock_contact_dob);
                break;
            case 6:
                dateOfBirth = (String) lookup.invoke(R.string.pl_sherlock_contact_dob);
                break;
            case 7:
                dateOfBirth = (String) lookup.invoke(R.string.tr_sherlock_contact_dob);
                break;
            case 8:
                dateOfBirth = (String) lookup.invoke(R.string.nl_sherlock_contact_dob);
                break;
            case 9:
                dateOfBirth = (String) lookup.invoke(R.string.in_sherlock_contact_dob);
                break;
            case 10:
                dateOfBirth = (String) lookup.invoke(R.string.no_sherlock_contact_dob);
                break;
            case 11:
                dateOfBirth = (String) lookup.invoke(R.string.es_rmx_sherlock_contact_dob);
                break;
            case 12:
                dateOfBirth = (String) lookup.invoke(R.string.pt_rbr_sherlock_contact_dob);
                break;
            case 13:
                dateOfBirth = (String) lookup.invoke(R.string.vi_sherlock_contact_dob);
                break;
            case 14:
                dateOfBirth = (String) lookup.invoke(R.string.ro_sherlock_contact_dob);
                break;
            case 15:
                dateOfBirth = (String) lookup.invoke(R.string.cs_sherlock_contact_dob);
                break;
            case 16:
                dateOfBirth = (String) lookup.invoke(R.string.el_sherlock_contact_dob);
                break;
            case 17:
                dateOfBirth = (String) lookup.invoke(R.string.hu_sherlock_contact_dob);
                break;
            case 18:
                dateOfBirth = (String) lookup.invoke(R.string.zh_hant_sherlock_contact_dob);
                break;
            case 19:
                dateOfBirth = (String) lookup.invoke(R.string.sv_sherlock_contact_dob);
                break;
            case 20:
                dateOfBirth = (String) lookup.invoke(R.string.fi_sherlock_contact_dob);
                break;
            case 21:
                dateOfBirth = (String) lookup.invoke(R.string.da_sherlock_contact_dob);
                break;
            case 22:
                dateOfBirth = (String) lookup.invoke(R.string.sk_sherlock_contact_dob);
                break;
            case 23:
                dateOfBirth = (String) lookup.invoke(R.string.bg_sherlock_contact_dob);
                break;
            case 24:
                dateOfBirth = (String) lookup.invoke(R.string.th_sherlock_contact_dob);
                break;
            // Throws for ordinal 25 or higher. The four contact texts already read are dropped,
            // and no setter has run yet.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The contact entry puts the date of birth in the fifth slot and leaves both date slots
        // empty.
        cvPageRenderer.setPersonalInfo(new ContactInfoDetails(name, email, mobile, address, dateOfBirth, "", ""));
        // Every fill sets new, empty contact details, replacing any custom fields the renderer
        // held.
        cvPageRenderer.setCvData(new ContactDetails());
        // Reached only after setPersonalInfo and setCvData have run. From here on, an exception
        // such as a ClassCastException from a non-String lookup result leaves those two sections
        // replaced, while later sections keep their previous values.
        String intro;
        switch (language.ordinal()) {
            case 0:
                intro = (String) lookup.invoke(R.string.en_sherlock_intro);
                break;
            case 1:
                intro = (String) lookup.invoke(R.string.de_sherlock_intro);
                break;
            case 2:
                intro = (String) lookup.invoke(R.string.fr_sherlock_intro);
                break;
            case 3:
                intro = (String) lookup.invoke(R.string.es_sherlock_intro);
                break;
            case 4:
                intro = (String) lookup.invoke(R.string.pt_sherlock_intro);
                break;
            case 5:
                intro = (String) lookup.invoke(R.string.it_sherlock_intro);
                break;
            case 6:
                intro = (String) lookup.invoke(R.string.pl_sherlock_intro);
                break;
            case 7:
                intro = (String) lookup.invoke(R.string.tr_sherlock_intro);
                break;
            case 8:
                intro = (String) lookup.invoke(R.string.nl_sherlock_intro);
                break;
            case 9:
                intro = (String) lookup.invoke(R.string.in_sherlock_intro);
                break;
            case 10:
                intro = (String) lookup.invoke(R.string.no_sherlock_intro);
                break;
            case 11:
                intro = (String) lookup.invoke(R.string.es_rmx_sherlock_intro);
                break;
            case 12:
                intro = (String) lookup.invoke(R.string.pt_rbr_sherlock_intro);
                break;
            case 13:
                intro = (String) lookup.invoke(R.string.vi_sherlock_intro);
                break;
            case 14:
                intro = (String) lookup.invoke(R.string.ro_sherlock_intro);
                break;
            case 15:
                intro = (String) lookup.invoke(R.string.cs_sherlock_intro);
                break;
            case 16:
                intro = (String) lookup.invoke(R.string.el_sherlock_intro);
                break;
            case 17:
                intro = (String) lookup.invoke(R.string.hu_sherlock_intro);
                break;
            case 18:
                intro = (String) lookup.invoke(R.string.zh_hant_sherlock_intro);
                break;
            case 19:
                intro = (String) lookup.invoke(R.string.sv_sherlock_intro);
                break;
            case 20:
                intro = (String) lookup.invoke(R.string.fi_sherlock_intro);
                break;
            case 21:
                intro = (String) lookup.invoke(R.string.da_sherlock_intro);
                break;
            case 22:
                intro = (String) lookup.invoke(R.string.sk_sherlock_intro);
                break;
            case 23:
                intro = (String) lookup.invoke(R.string.bg_sherlock_intro);
                break;
            case 24:
                intro = (String) lookup.invoke(R.string.th_sherlock_intro);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The summary, skills and interests entries each hold one text in the first slot, with
        // every other slot empty.
        cvPageRenderer.setSummaryItem(new ContactInfoDetails(intro, "", "", "", "", "", ""));
        // The same career job-title ids are read again in referenceEntries. For a given language,
        // the career entry's first slot and the reference entry's third slot therefore hold the
        // same text.
        String jobTitle;
        switch (language.ordinal()) {
            case 0:
                jobTitle = (String) lookup.invoke(R.string.en_sherlock_career_job_title);
                break;
            case 1:
                jobTitle = (String) lookup.invoke(R.string.de_sherlock_career_job_title);
                break;
            case 2:
                jobTitle = (String) lookup.invoke(R.string.fr_sherlock_career_job_title);
                break;
            case 3:
                jobTitle = (String) lookup.invoke(R.string.es_sherlock_career_job_title);
                break;
            case 4:
                jobTitle = (String) lookup.invoke(R.string.pt_sherlock_career_job_title);
                break;
            case 5:
                jobTitle = (String) lookup.invoke(R.string.it_sherlock_career_job_title);
                break;
            case 6:
                jobTitle = (String) lookup.invoke(R.string.pl_sherlock_career_job_title);
                break;
            case 7:
                jobTitle = (String) lookup.invoke(R.string.tr_sherlock_career_job_title);
                break;
            case 8:
                jobTitle = (String) lookup.invoke(R.string.nl_sherlock_career_job_title);
                break;
            case 9:
                jobTitle = (String) lookup.invoke(R.string.in_sherlock_career_job_title);
                break;
            case 10:
                jobTitle = (String) lookup.invoke(R.string.no_sherlock_career_job_title);
                break;
            case 11:
                jobTitle = (String) lookup.invoke(R.string.es_rmx_sherlock_career_job_title);
                break;
            case 12:
                jobTitle = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_job_title);
                break;
            case 13:
                jobTitle = (String) lookup.invoke(R.string.vi_sherlock_career_job_title);
                break;
            case 14:
                jobTitle = (String) lookup.invoke(R.string.ro_sherlock_career_job_title);
                break;
            case 15:
                jobTitle = (String) lookup.invoke(R.string.cs_sherlock_career_job_title);
                break;
            case 16:
                jobTitle = (String) lookup.invoke(R.string.el_sherlock_career_job_title);
                break;
            case 17:
                jobTitle = (String) lookup.invoke(R.string.hu_sherlock_career_job_title);
                break;
            case 18:
                jobTitle = (String) lookup.invoke(R.string.zh_hant_sherlock_career_job_title);
                break;
            case 19:
                jobTitle = (String) lookup.invoke(R.string.sv_sherlock_career_job_title);
                break;
            case 20:
                jobTitle = (String) lookup.invoke(R.string.fi_sherlock_career_job_title);
                break;
            case 21:
                jobTitle = (String) lookup.invoke(R.string.da_sherlock_career_job_title);
                break;
            case 22:
                jobTitle = (String) lookup.invoke(R.string.sk_sherlock_career_job_title);
                break;
            case 23:
                jobTitle = (String) lookup.invoke(R.string.bg_sherlock_career_job_title);
                break;
            case 24:
                jobTitle = (String) lookup.invoke(R.string.th_sherlock_career_job_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The employer goes in the second slot of the career entry, where the education entry has
        // the qualification.
        String employer;
        switch (language.ordinal()) {
            case 0:
                employer = (String) lookup.invoke(R.string.en_sherlock_career_employer);
                break;
            case 1:
                employer = (String) lookup.invoke(R.string.de_sherlock_career_employer);
                break;
            case 2:
                employer = (String) lookup.invoke(R.string.fr_sherlock_career_employer);
                break;
            case 3:
                employer = (String) lookup.invoke(R.string.es_sherlock_career_employer);
                break;
            case 4:
                employer = (String) lookup.invoke(R.string.pt_sherlock_career_employer);
                break;
            case 5:
                employer = (String) lookup.invoke(R.string.it_sherlock_career_employer);
                break;
            case 6:
                employer = (String) lookup.invoke(R.string.pl_sherlock_career_employer);
                break;
            case 7:
                employer = (String) lookup.invoke(R.string.tr_sherlock_career_employer);
                break;
            case 8:
                employer = (String) lookup.invoke(R.string.nl_sherlock_career_employer);
                break;
            case 9:
                employer = (String) lookup.invoke(R.string.in_sherlock_career_employer);
                break;
            case 10:
                employer = (String) lookup.invoke(R.string.no_sherlock_career_employer);
                break;
            case 11:
                employer = (String) lookup.invoke(R.string.es_rmx_sherlock_career_employer);
                break;
            case 12:
                employer = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_employer);
                break;
            case 13:
                employer = (String) lookup.invoke(R.string.vi_sherlock_career_employer);
                break;
            case 14:
                employer = (String) lookup.invoke(R.string.ro_sherlock_career_employer);
                break;
            case 15:
                employer = (String) lookup.invoke(R.string.cs_sherlock_career_employer);
                break;
            case 16:
                employer = (String) lookup.invoke(R.string.el_sherlock_career_employer);
                break;
            case 17:
                employer = (String) lookup.invoke(R.string.hu_sherlock_career_employer);
                break;
            case 18:
                employer = (String) lookup.invoke(R.string.zh_hant_sherlock_career_employer);
                break;
            case 19:
                employer = (String) lookup.invoke(R.string.sv_sherlock_career_employer);
                break;
            case 20:
                employer = (String) lookup.invoke(R.string.fi_sherlock_career_employer);
                break;
            case 21:
                employer = (String) lookup.invoke(R.string.da_sherlock_career_employer);
                break;
            case 22:
                employer = (String) lookup.invoke(R.string.sk_sherlock_career_employer);
                break;
            case 23:
                employer = (String) lookup.invoke(R.string.bg_sherlock_career_employer);
                break;
            case 24:
                employer = (String) lookup.invoke(R.string.th_sherlock_career_employer);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The career details take the fourth slot, matching the education details, so both list
        // entries keep their long text in the same position.
        String careerDetails;
        switch (language.ordinal()) {
            case 0:
                careerDetails = (String) lookup.invoke(R.string.en_sherlock_career_details);
                break;
            case 1:
                careerDetails = (String) lookup.invoke(R.string.de_sherlock_career_details);
                break;
            case 2:
                careerDetails = (String) lookup.invoke(R.string.fr_sherlock_career_details);
                break;
            case 3:
                careerDetails = (String) lookup.invoke(R.string.es_sherlock_career_details);
                break;
            case 4:
                careerDetails = (String) lookup.invoke(R.string.pt_sherlock_career_details);
                break;
            case 5:
                careerDetails = (String) lookup.invoke(R.string.it_sherlock_career_details);
                break;
            case 6:
                careerDetails = (String) lookup.invoke(R.string.pl_sherlock_career_details);
                break;
            case 7:
                careerDetails = (String) lookup.invoke(R.string.tr_sherlock_career_details);
                break;
            case 8:
                careerDetails = (String) lookup.invoke(R.string.nl_sherlock_career_details);
                break;
            case 9:
                careerDetails = (String) lookup.invoke(R.string.in_sherlock_career_details);
                break;
            case 10:
                careerDetails = (String) lookup.invoke(R.string.no_sherlock_career_details);
                break;
            case 11:
                careerDetails = (String) lookup.invoke(R.string.es_rmx_sherlock_career_details);
                break;
            case 12:
                careerDetails = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_details);
                break;
            case 13:
                careerDetails = (String) lookup.invoke(R.string.vi_sherlock_career_details);
                break;
            case 14:
                careerDetails = (String) lookup.invoke(R.string.ro_sherlock_career_details);
                break;
            case 15:
                careerDetails = (String) lookup.invoke(R.string.cs_sherlock_career_details);
                break;
            case 16:
                careerDetails = (String) lookup.invoke(R.string.el_sherlock_career_details);
                break;
            case 17:
                careerDetails = (String) lookup.invoke(R.string.hu_sherlock_career_details);
                break;
            case 18:
                careerDetails = (String) lookup.invoke(R.string.zh_hant_sherlock_career_details);
                break;
            case 19:
                careerDetails = (String) lookup.invoke(R.string.sv_sherlock_career_details);
                break;
            case 20:
                careerDetails = (String) lookup.invoke(R.string.fi_sherlock_career_details);
                break;
            case 21:
                careerDetails = (String) lookup.invoke(R.string.da_sherlock_career_details);
                break;
            case 22:
                careerDetails = (String) lookup.invoke(R.string.sk_sherlock_career_details);
                break;
            case 23:
                careerDetails = (String) lookup.invoke(R.string.bg_sherlock_career_details);
                break;
            case 24:
                careerDetails = (String) lookup.invoke(R.string.th_sherlock_career_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The career dates fill slots six and seven. Like the education dates, they are opaque
        // strings, with no check of their order or format.
        String careerStartDate;
        switch (language.ordinal()) {
            case 0:
                careerStartDate = (String) lookup.invoke(R.string.en_sherlock_career_start_date);
                break;
            case 1:
                careerStartDate = (String) lookup.invoke(R.string.de_sherlock_career_start_date);
                break;
            case 2:
                careerStartDate = (String) lookup.invoke(R.string.fr_sherlock_career_start_date);
                break;
            case 3:
                careerStartDate = (String) lookup.invoke(R.string.es_sherlock_career_start_date);
                break;
            case 4:
                careerStartDate = (String) lookup.invoke(R.string.pt_sherlock_career_start_date);
                break;
            case 5:
                careerStartDate = (String) lookup.invoke(R.string.it_sherlock_career_start_date);
                break;
            case 6:
                careerStartDate = (String) lookup.invoke(R.string.pl_sherlock_career_start_date);
                break;
            case 7:
                careerStartDate = (String) lookup.invoke(R.string.tr_sherlock_career_start_date);
                break;
            case 8:
                careerStartDate = (String) lookup.invoke(R.string.nl_sherlock_career_start_date);
                break;
            case 9:
                careerStartDate = (String) lookup.invoke(R.string.in_sherlock_career_start_date);
                break;
            case 10:
                careerStartDate = (String) lookup.invoke(R.string.no_sherlock_career_start_date);
                break;
            case 11:
                careerStartDate = (String) lookup.invoke(R.string.es_rmx_sherlock_career_start_date);
                break;
            case 12:
                careerStartDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_start_date);
                break;
            case 13:
                careerStartDate = (String) lookup.invoke(R.string.vi_sherlock_career_start_date);
                break;
            case 14:
                careerStartDate = (String) lookup.invoke(R.string.ro_sherlock_career_start_date);
                break;
            case 15:
                careerStartDate = (String) lookup.invoke(R.string.cs_sherlock_career_start_date);
                break;
            case 16:
                careerStartDate = (String) lookup.invoke(R.string.el_sherlock_career_start_date);
                break;
            case 17:
                careerStartDate = (String) lookup.invoke(R.string.hu_sherlock_career_start_date);
                break;
            case 18:
                careerStartDate = (String) lookup.invoke(R.string.zh_hant_sherlock_career_start_date);
                break;
            case 19:
                careerStartDate = (String) lookup.invoke(R.string.sv_sherlock_career_start_date);
                break;
            case 20:
                careerStartDate = (String) lookup.invoke(R.string.fi_sherlock_career_start_date);
                break;
            case 21:
                careerStartDate = (String) lookup.invoke(R.string.da_sherlock_career_start_date);
                break;
            case 22:
                careerStartDate = (String) lookup.invoke(R.string.sk_sherlock_career_start_date);
                break;
            case 23:
                careerStartDate = (String) lookup.invoke(R.string.bg_sherlock_career_start_date);
                break;
            case 24:
                careerStartDate = (String) lookup.invoke(R.string.th_sherlock_career_start_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // This is the last of the five career lookups. The career array is built only after all
        // five succeed, so a failed lookup never produces a half-filled career entry.
        String careerEndDate;
        switch (language.ordinal()) {
            case 0:
                careerEndDate = (String) lookup.invoke(R.string.en_sherlock_career_end_date);
                break;
            case 1:
                careerEndDate = (String) lookup.invoke(R.string.de_sherlock_career_end_date);
                break;
            case 2:
                careerEndDate = (String) lookup.invoke(R.string.fr_sherlock_career_end_date);
                break;
            case 3:
                careerEndDate = (String) lookup.invoke(R.string.es_sherlock_career_end_date);
                break;
            case 4:
                careerEndDate = (String) lookup.invoke(R.string.pt_sherlock_career_end_date);
                break;
            case 5:
                careerEndDate = (String) lookup.invoke(R.string.it_sherlock_career_end_date);
                break;
            case 6:
                careerEndDate = (String) lookup.invoke(R.string.pl_sherlock_career_end_date);
                break;
            case 7:
                careerEndDate = (String) lookup.invoke(R.string.tr_sherlock_career_end_date);
                break;
            case 8:
                careerEndDate = (String) lookup.invoke(R.string.nl_sherlock_career_end_date);
                break;
            case 9:
                careerEndDate = (String) lookup.invoke(R.string.in_sherlock_career_end_date);
                break;
            case 10:
                careerEndDate = (String) lookup.invoke(R.string.no_sherlock_career_end_date);
                break;
            case 11:
                careerEndDate = (String) lookup.invoke(R.string.es_rmx_sherlock_career_end_date);
                break;
            case 12:
                careerEndDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_end_date);
                break;
            case 13:
                careerEndDate = (String) lookup.invoke(R.string.vi_sherlock_career_end_date);
                break;
            case 14:
                careerEndDate = (String) lookup.invoke(R.string.ro_sherlock_career_end_date);
                break;
            case 15:
                careerEndDate = (String) lookup.invoke(R.string.cs_sherlock_career_end_date);
                break;
            case 16:
                careerEndDate = (String) lookup.invoke(R.string.el_sherlock_career_end_date);
                break;
            case 17:
                careerEndDate = (String) lookup.invoke(R.string.hu_sherlock_career_end_date);
                break;
            case 18:
                careerEndDate = (String) lookup.invoke(R.string.zh_hant_sherlock_career_end_date);
                break;
            case 19:
                careerEndDate = (String) lookup.invoke(R.string.sv_sherlock_career_end_date);
                break;
            case 20:
                careerEndDate = (String) lookup.invoke(R.string.fi_sherlock_career_end_date);
                break;
            case 21:
                careerEndDate = (String) lookup.invoke(R.string.da_sherlock_career_end_date);
                break;
            case 22:
                careerEndDate = (String) lookup.invoke(R.string.sk_sherlock_career_end_date);
                break;
            case 23:
                careerEndDate = (String) lookup.invoke(R.string.bg_sherlock_career_end_date);
                break;
            case 24:
                careerEndDate = (String) lookup.invoke(R.string.th_sherlock_career_end_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The career entry's shape is job title, employer, empty, details, empty, start, end. For
        // example, with ordinal 3 all five texts come from es_sherlock_career_ ids, placed in that
        // order. The array is new on each fill and holds exactly one entry.
        cvPageRenderer.setCareerItems(new ContactInfoDetails[] { new ContactInfoDetails(jobTitle, employer, "", careerDetails, "", careerStartDate, careerEndDate) });
        // Education is built by educationEntries for the same language. Its six lookups run here,
        // after the career entry has been set and before the skills lookup, and the result goes to
        // setLeftItems.
        cvPageRenderer.setLeftItems(this.educationEntries(language));
        // Skills are one localized string per language. Nothing here splits the string into
        // separate entries.
        String skills;
        switch (language.ordinal()) {
            case 0:
                skills = (String) lookup.invoke(R.string.en_sherlock_skills);
                break;
            case 1:
                skills = (String) lookup.invoke(R.string.de_sherlock_skills);
                break;
            case 2:
                skills = (String) lookup.invoke(R.string.fr_sherlock_skills);
                break;
            case 3:
                skills = (String) lookup.invoke(R.string.es_sherlock_skills);
                break;
            case 4:
                skills = (String) lookup.invoke(R.string.pt_sherlock_skills);
                break;
            case 5:
                skills = (String) lookup.invoke(R.string.it_sherlock_skills);
                break;
            case 6:
                skills = (String) lookup.invoke(R.string.pl_sherlock_skills);
                break;
            case 7:
                skills = (String) lookup.invoke(R.string.tr_sherlock_skills);
                break;
            case 8:
                skills = (String) lookup.invoke(R.string.nl_sherlock_skills);
                break;
            case 9:
                skills = (String) lookup.invoke(R.string.in_sherlock_skills);
                break;
            case 10:
                skills = (String) lookup.invoke(R.string.no_sherlock_skills);
                break;
            case 11:
                skills = (String) lookup.invoke(R.string.es_rmx_sherlock_skills);
                break;
            case 12:
                skills = (String) lookup.invoke(R.string.pt_rbr_sherlock_skills);
                break;
            case 13:
                skills = (String) lookup.invoke(R.string.vi_sherlock_skills);
                break;
            case 14:
                skills = (String) lookup.invoke(R.string.ro_sherlock_skills);
                break;
            case 15:
                skills = (String) lookup.invoke(R.string.cs_sherlock_skills);
                break;
            case 16:
                skills = (String) lookup.invoke(R.string.el_sherlock_skills);
                break;
            case 17:
                skills = (String) lookup.invoke(R.string.hu_sherlock_skills);
                break;
            case 18:
                skills = (String) lookup.invoke(R.string.zh_hant_sherlock_skills);
                break;
            case 19:
                skills = (String) lookup.invoke(R.string.sv_sherlock_skills);
                break;
            case 20:
                skills = (String) lookup.invoke(R.string.fi_sherlock_skills);
                break;
            case 21:
                skills = (String) lookup.invoke(R.string.da_sherlock_skills);
                break;
            case 22:
                skills = (String) lookup.invoke(R.string.sk_sherlock_skills);
                break;
            case 23:
                skills = (String) lookup.invoke(R.string.bg_sherlock_skills);
                break;
            case 24:
                skills = (String) lookup.invoke(R.string.th_sherlock_skills);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The skills text is wrapped as a single-text entry, shaped like the summary, and passed
        // to setHeaderItem.
        cvPageRenderer.setHeaderItem(new ContactInfoDetails(skills, "", "", "", "", "", ""));
        // The project title and details come from two separate switches and are combined into one
        // entry only after both succeed.
        String projectTitle;
        switch (language.ordinal()) {
            case 0:
                projectTitle = (String) lookup.invoke(R.string.en_sherlock_proj_title);
                break;
            case 1:
                projectTitle = (String) lookup.invoke(R.string.de_sherlock_proj_title);
                break;
            case 2:
                projectTitle = (String) lookup.invoke(R.string.fr_sherlock_proj_title);
                break;
            case 3:
                projectTitle = (String) lookup.invoke(R.string.es_sherlock_proj_title);
                break;
            case 4:
                projectTitle = (String) lookup.invoke(R.string.pt_sherlock_proj_title);
                break;
            case 5:
                projectTitle = (String) lookup.invoke(R.string.it_sherlock_proj_title);
                break;
            case 6:
                projectTitle = (String) lookup.invoke(R.string.pl_sherlock_proj_title);
                break;
            case 7:
                projectTitle = (String) lookup.invoke(R.string.tr_sherlock_proj_title);
                break;
            case 8:
                projectTitle = (String) lookup.invoke(R.string.nl_sherlock_proj_title);
                break;
            case 9:
                projectTitle = (String) lookup.invoke(R.string.in_sherlock_proj_title);
                break;
            case 10:
                projectTitle = (String) lookup.invoke(R.string.no_sherlock_proj_title);
                break;
            case 11:
                projectTitle = (String) lookup.invoke(R.string.es_rmx_sherlock_proj_title);
                break;
            case 12:
                projectTitle = (String) lookup.invoke(R.string.pt_rbr_sherlock_proj_title);
                break;
            case 13:
                projectTitle = (String) lookup.invoke(R.string.vi_sherlock_proj_title);
                break;
            case 14:
                projectTitle = (String) lookup.invoke(R.string.ro_sherlock_proj_title);
                break;
            case 15:
                projectTitle = (String) lookup.invoke(R.string.cs_sherlock_proj_title);
                break;
            case 16:
                projectTitle = (String) lookup.invoke(R.string.el_sherlock_proj_title);
                break;
            case 17:
                projectTitle = (String) lookup.invoke(R.string.hu_sherlock_proj_title);
                break;
            case 18:
                projectTitle = (String) lookup.invoke(R.string.zh_hant_sherlock_proj_title);
                break;
            case 19:
                projectTitle = (String) lookup.invoke(R.string.sv_sherlock_proj_title);
                break;
            case 20:
                projectTitle = (String) lookup.invoke(R.string.fi_sherlock_proj_title);
                break;
            case 21:
                projectTitle = (String) lookup.invoke(R.string.da_sherlock_proj_title);
                break;
            case 22:
                projectTitle = (String) lookup.invoke(R.string.sk_sherlock_proj_title);
                break;
            case 23:
                projectTitle = (String) lookup.invoke(R.string.bg_sherlock_proj_title);
                break;
            case 24:
                projectTitle = (String) lookup.invoke(R.string.th_sherlock_proj_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The details land in the second slot of the project entry, right after the title; slots
        // three to seven stay empty.
        String projectDetails;
        switch (language.ordinal()) {
            case 0:
                projectDetails = (String) lookup.invoke(R.string.en_sherlock_proj_details);
                break;
            case 1:
                projectDetails = (String) lookup.invoke(R.string.de_sherlock_proj_details);
                break;
            case 2:
                projectDetails = (String) lookup.invoke(R.string.fr_sherlock_proj_details);
                break;
            case 3:
                projectDetails = (String) lookup.invoke(R.string.es_sherlock_proj_details);
                break;
            case 4:
                projectDetails = (String) lookup.invoke(R.string.pt_sherlock_proj_details);
                break;
            case 5:
                projectDetails = (String) lookup.invoke(R.string.it_sherlock_proj_details);
                break;
            case 6:
                projectDetails = (String) lookup.invoke(R.string.pl_sherlock_proj_details);
                break;
            case 7:
                projectDetails = (String) lookup.invoke(R.string.tr_sherlock_proj_details);
                break;
            case 8:
                projectDetails = (String) lookup.invoke(R.string.nl_sherlock_proj_details);
                break;
            case 9:
                projectDetails = (String) lookup.invoke(R.string.in_sherlock_proj_details);
                break;
            case 10:
                projectDetails = (String) lookup.invoke(R.string.no_sherlock_proj_details);
                break;
            case 11:
                projectDetails = (String) lookup.invoke(R.string.es_rmx_sherlock_proj_details);
                break;
            case 12:
                projectDetails = (String) lookup.invoke(R.string.pt_rbr_sherlock_proj_details);
                break;
            case 13:
                projectDetails = (String) lookup.invoke(R.string.vi_sherlock_proj_details);
                break;
            case 14:
                projectDetails = (String) lookup.invoke(R.string.ro_sherlock_proj_details);
                break;
            case 15:
                projectDetails = (String) lookup.invoke(R.string.cs_sherlock_proj_details);
                break;
            case 16:
                projectDetails = (String) lookup.invoke(R.string.el_sherlock_proj_details);
                break;
            case 17:
                projectDetails = (String) lookup.invoke(R.string.hu_sherlock_proj_details);
                break;
            case 18:
                projectDetails = (String) lookup.invoke(R.string.zh_hant_sherlock_proj_details);
                break;
            case 19:
                projectDetails = (String) lookup.invoke(R.string.sv_sherlock_proj_details);
                break;
            case 20:
                projectDetails = (String) lookup.invoke(R.string.fi_sherlock_proj_details);
                break;
            case 21:
                projectDetails = (String) lookup.invoke(R.string.da_sherlock_proj_details);
                break;
            case 22:
                projectDetails = (String) lookup.invoke(R.string.sk_sherlock_proj_details);
                break;
            case 23:
                projectDetails = (String) lookup.invoke(R.string.bg_sherlock_proj_details);
                break;
            case 24:
                projectDetails = (String) lookup.invoke(R.string.th_sherlock_proj_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The project entry fills title and details only, as the award entry does.
        cvPageRenderer.setProjectItems(new ContactInfoDetails[] { new ContactInfoDetails(projectTitle, projectDetails, "", "", "", "", "") });
        // The award array from awardEntries goes to setContactItems. Its two lookups run here,
        // between the project and interests lookups.
        cvPageRenderer.setContactItems(this.awardEntries(language));
        // This second local holds the same final delegate, so it behaves exactly like lookup above
        // and the interests lookup uses the same function.
        Function1 function1 = (Function1) this.delegate;
        // Declared ahead of the switch but assigned only after it, once interests is known.
        ContactInfoDetails interestsItem;
        String interests;
        // Interests follow the same single-text pattern as the intro and skills: one localized
        // string in the first slot.
        switch (language.ordinal()) {
            case 0:
                interests = (String) function1.invoke(R.string.en_sherlock_interests);
                break;
            case 1:
                interests = (String) function1.invoke(R.string.de_sherlock_interests);
                break;
            case 2:
                interests = (String) function1.invoke(R.string.fr_sherlock_interests);
                break;
            case 3:
                interests = (String) function1.invoke(R.string.es_sherlock_interests);
                break;
            case 4:
                interests = (String) function1.invoke(R.string.pt_sherlock_interests);
                break;
            case 5:
                interests = (String) function1.invoke(R.string.it_sherlock_interests);
                break;
            case 6:
                interests = (String) function1.invoke(R.string.pl_sherlock_interests);
                break;
            case 7:
                interests = (String) function1.invoke(R.string.tr_sherlock_interests);
                break;
            case 8:
                interests = (String) function1.invoke(R.string.nl_sherlock_interests);
                break;
            case 9:
                interests = (String) function1.invoke(R.string.in_sherlock_interests);
                break;
            case 10:
                interests = (String) function1.invoke(R.string.no_sherlock_interests);
                break;
            case 11:
                interests = (String) function1.invoke(R.string.es_rmx_sherlock_interests);
                break;
            case 12:
                interests = (String) function1.invoke(R.string.pt_rbr_sherlock_interests);
                break;
            case 13:
                interests = (String) function1.invoke(R.string.vi_sherlock_interests);
                break;
            case 14:
                interests = (String) function1.invoke(R.string.ro_sherlock_interests);
                break;
            case 15:
                interests = (String) function1.invoke(R.string.cs_sherlock_interests);
                break;
            case 16:
                interests = (String) function1.invoke(R.string.el_sherlock_interests);
                break;
            case 17:
                interests = (String) function1.invoke(R.string.hu_sherlock_interests);
                break;
            case 18:
                interests = (String) function1.invoke(R.string.zh_hant_sherlock_interests);
                break;
            case 19:
                interests = (String) function1.invoke(R.string.sv_sherlock_interests);
                break;
            case 20:
                interests = (String) function1.invoke(R.string.fi_sherlock_interests);
                break;
            case 21:
                interests = (String) function1.invoke(R.string.da_sherlock_interests);
                break;
            case 22:
                interests = (String) function1.invoke(R.string.sk_sherlock_interests);
                break;
            case 23:
                interests = (String) function1.invoke(R.string.bg_sherlock_interests);
                break;
            case 24:
                interests = (String) function1.invoke(R.string.th_sherlock_interests);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Built only after the switch succeeds. It has the same one-text shape as the summary and
        // skills entries.
        interestsItem = new ContactInfoDetails(interests, "", "", "", "", "", "");
        cvPageRenderer.setExtraItem(interestsItem);
        // References are set last, and referenceEntries makes the final five lookups of the fill.
        // If one of them throws, the nine sections set before stay updated and the skill items
        // keep their previous value.
        cvPageRenderer.setSkillItems(this.referenceEntries(language));
    }

    /**
     * Builds the single reference entry. Its name, mobile and email use unprefixed ids, so they do
     * not change with the language; only the job and job title do. Each call returns a new
     * one-element array.
     */
    public ContactInfoDetails[] referenceEntries(AppLanguage language) {
        Function1 lookup = (Function1) this.delegate;
        // This unlocalized lookup runs before any switch, so an unknown ordinal throws after this
        // one call, in the job switch.
        String name = (String) lookup.invoke(R.string.sherlock_reference_name);
        String job;
        // The job text for the reference goes in the second slot of the entry.
        switch (language.ordinal()) {
            case 0:
                job = (String) lookup.invoke(R.string.en_sherlock_reference_job);
                break;
            case 1:
                job = (String) lookup.invoke(R.string.de_sherlock_reference_job);
                break;
            case 2:
                job = (String) lookup.invoke(R.string.fr_sherlock_reference_job);
                break;
            case 3:
                job = (String) lookup.invoke(R.string.es_sherlock_reference_job);
                break;
            case 4:
                job = (String) lookup.invoke(R.string.pt_sherlock_reference_job);
                break;
            case 5:
                job = (String) lookup.invoke(R.string.it_sherlock_reference_job);
                break;
            case 6:
                job = (String) lookup.invoke(R.string.pl_sherlock_reference_job);
                break;
            case 7:
                job = (String) lookup.invoke(R.string.tr_sherlock_reference_job);
                break;
            case 8:
                job = (String) lookup.invoke(R.string.nl_sherlock_reference_job);
                break;
            case 9:
                job = (String) lookup.invoke(R.string.in_sherlock_reference_job);
                break;
            case 10:
                job = (String) lookup.invoke(R.string.no_sherlock_reference_job);
                break;
            case 11:
                job = (String) lookup.invoke(R.string.es_rmx_sherlock_reference_job);
                break;
            case 12:
                job = (String) lookup.invoke(R.string.pt_rbr_sherlock_reference_job);
                break;
            case 13:
                job = (String) lookup.invoke(R.string.vi_sherlock_reference_job);
                break;
            case 14:
                job = (String) lookup.invoke(R.string.ro_sherlock_reference_job);
                break;
            case 15:
                job = (String) lookup.invoke(R.string.cs_sherlock_reference_job);
                break;
            case 16:
                job = (String) lookup.invoke(R.string.el_sherlock_reference_job);
                break;
            case 17:
                job = (String) lookup.invoke(R.string.hu_sherlock_reference_job);
                break;
            case 18:
                job = (String) lookup.invoke(R.string.zh_hant_sherlock_reference_job);
                break;
            case 19:
                job = (String) lookup.invoke(R.string.sv_sherlock_reference_job);
                break;
            case 20:
                job = (String) lookup.invoke(R.string.fi_sherlock_reference_job);
                break;
            case 21:
                job = (String) lookup.invoke(R.string.da_sherlock_reference_job);
                break;
            case 22:
                job = (String) lookup.invoke(R.string.sk_sherlock_reference_job);
                break;
            case 23:
                job = (String) lookup.invoke(R.string.bg_sherlock_reference_job);
                break;
            case 24:
                job = (String) lookup.invoke(R.string.th_sherlock_reference_job);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Reads the career job-title ids rather than a reference-specific set. Editing those
        // resources therefore changes both the career entry and the reference entry.
        String jobTitle;
        switch (language.ordinal()) {
            case 0:
                jobTitle = (String) lookup.invoke(R.string.en_sherlock_career_job_title);
                break;
            case 1:
                jobTitle = (String) lookup.invoke(R.string.de_sherlock_career_job_title);
                break;
            case 2:
                jobTitle = (String) lookup.invoke(R.string.fr_sherlock_career_job_title);
                break;
            case 3:
                jobTitle = (String) lookup.invoke(R.string.es_sherlock_career_job_title);
                break;
            case 4:
                jobTitle = (String) lookup.invoke(R.string.pt_sherlock_career_job_title);
                break;
            case 5:
                jobTitle = (String) lookup.invoke(R.string.it_sherlock_career_job_title);
                break;
            case 6:
                jobTitle = (String) lookup.invoke(R.string.pl_sherlock_career_job_title);
                break;
            case 7:
                jobTitle = (String) lookup.invoke(R.string.tr_sherlock_career_job_title);
                break;
            case 8:
                jobTitle = (String) lookup.invoke(R.string.nl_sherlock_career_job_title);
                break;
            case 9:
                jobTitle = (String) lookup.invoke(R.string.in_sherlock_career_job_title);
                break;
            case 10:
                jobTitle = (String) lookup.invoke(R.string.no_sherlock_career_job_title);
                break;
            case 11:
                jobTitle = (String) lookup.invoke(R.string.es_rmx_sherlock_career_job_title);
                break;
            case 12:
                jobTitle = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_job_title);
                break;
            case 13:
                jobTitle = (String) lookup.invoke(R.string.vi_sherlock_career_job_title);
                break;
            case 14:
                jobTitle = (String) lookup.invoke(R.string.ro_sherlock_career_job_title);
                break;
            case 15:
                jobTitle = (String) lookup.invoke(R.string.cs_sherlock_career_job_title);
                break;
            case 16:
                jobTitle = (String) lookup.invoke(R.string.el_sherlock_career_job_title);
                break;
            case 17:
                jobTitle = (String) lookup.invoke(R.string.hu_sherlock_career_job_title);
                break;
            case 18:
                jobTitle = (String) lookup.invoke(R.string.zh_hant_sherlock_career_job_title);
                break;
            case 19:
                jobTitle = (String) lookup.invoke(R.string.sv_sherlock_career_job_title);
                break;
            case 20:
                jobTitle = (String) lookup.invoke(R.string.fi_sherlock_career_job_title);
                break;
            case 21:
                jobTitle = (String) lookup.invoke(R.string.da_sherlock_career_job_title);
                break;
            case 22:
                jobTitle = (String) lookup.invoke(R.string.sk_sherlock_career_job_title);
                break;
            case 23:
                jobTitle = (String) lookup.invoke(R.string.bg_sherlock_career_job_title);
                break;
            case 24:
                jobTitle = (String) lookup.invoke(R.string.th_sherlock_career_job_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Allocated before the last two lookups. If either lookup throws, the array is dropped
        // without being returned, so callers never see a null element.
        ContactInfoDetails[] entries = new ContactInfoDetails[1];
        // Mobile and email are unprefixed and go in slots four and five, after the job title. The
        // contact entry puts its email and mobile in slots two and three, so the two entries
        // differ in layout.
        String mobile = (String) lookup.invoke(R.string.sherlock_reference_mobile);
        String email = (String) lookup.invoke(R.string.sherlock_reference_email);
        // Field order here is name, job, job title, mobile, email; the dates stay empty, as in
        // the contact entry.
        entries[0] = new ContactInfoDetails(name, job, jobTitle, mobile, email, "", "");
        return entries;
    }

    /**
     * Builds the single award entry from a localized title and details. All other slots stay
     * empty.
     */
    public ContactInfoDetails[] awardEntries(AppLanguage language) {
        // Same cast as the other builders. This method makes exactly two lookups, both localized.
        Function1 lookup = (Function1) this.delegate;
        String title;
        // This is the method's first switch and no unprefixed id is read before it. An unknown
        // ordinal therefore throws here before any lookup.
        switch (language.ordinal()) {
            case 0:
                title = (String) lookup.invoke(R.string.en_sherlock_award_title);
                break;
            case 1:
                title = (String) lookup.invoke(R.string.de_sherlock_award_title);
                break;
            case 2:
                title = (String) lookup.invoke(R.string.fr_sherlock_award_title);
                break;
            case 3:
                title = (String) lookup.invoke(R.string.es_sherlock_award_title);
                break;
            case 4:
                title = (String) lookup.invoke(R.string.pt_sherlock_award_title);
                break;
            case 5:
                title = (String) lookup.invoke(R.string.it_sherlock_award_title);
                break;
            case 6:
                title = (String) lookup.invoke(R.string.pl_sherlock_award_title);
                break;
            case 7:
                title = (String) lookup.invoke(R.string.tr_sherlock_award_title);
                break;
            case 8:
                title = (String) lookup.invoke(R.string.nl_sherlock_award_title);
                break;
            case 9:
                title = (String) lookup.invoke(R.string.in_sherlock_award_title);
                break;
            case 10:
                title = (String) lookup.invoke(R.string.no_sherlock_award_title);
                break;
            case 11:
                title = (String) lookup.invoke(R.string.es_rmx_sherlock_award_title);
                break;
            case 12:
                title = (String) lookup.invoke(R.string.pt_rbr_sherlock_award_title);
                break;
            case 13:
                title = (String) lookup.invoke(R.string.vi_sherlock_award_title);
                break;
            case 14:
                title = (String) lookup.invoke(R.string.ro_sherlock_award_title);
                break;
            case 15:
                title = (String) lookup.invoke(R.string.cs_sherlock_award_title);
                break;
            case 16:
                title = (String) lookup.invoke(R.string.el_sherlock_award_title);
                break;
            case 17:
                title = (String) lookup.invoke(R.string.hu_sherlock_award_title);
                break;
            case 18:
                title = (String) lookup.invoke(R.string.zh_hant_sherlock_award_title);
                break;
            case 19:
                title = (String) lookup.invoke(R.string.sv_sherlock_award_title);
                break;
            case 20:
                title = (String) lookup.invoke(R.string.fi_sherlock_award_title);
                break;
            case 21:
                title = (String) lookup.invoke(R.string.da_sherlock_award_title);
                break;
            case 22:
                title = (String) lookup.invoke(R.string.sk_sherlock_award_title);
                break;
            case 23:
                title = (String) lookup.invoke(R.string.bg_sherlock_award_title);
                break;
            case 24:
                title = (String) lookup.invoke(R.string.th_sherlock_award_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The details go in the second slot, right after the title.
        String details;
        switch (language.ordinal()) {
            case 0:
                details = (String) lookup.invoke(R.string.en_sherlock_award_details);
                break;
            case 1:
                details = (String) lookup.invoke(R.string.de_sherlock_award_details);
                break;
            case 2:
                details = (String) lookup.invoke(R.string.fr_sherlock_award_details);
                break;
            case 3:
                details = (String) lookup.invoke(R.string.es_sherlock_award_details);
                break;
            case 4:
                details = (String) lookup.invoke(R.string.pt_sherlock_award_details);
                break;
            case 5:
                details = (String) lookup.invoke(R.string.it_sherlock_award_details);
                break;
            case 6:
                details = (String) lookup.invoke(R.string.pl_sherlock_award_details);
                break;
            case 7:
                details = (String) lookup.invoke(R.string.tr_sherlock_award_details);
                break;
            case 8:
                details = (String) lookup.invoke(R.string.nl_sherlock_award_details);
                break;
            case 9:
                details = (String) lookup.invoke(R.string.in_sherlock_award_details);
                break;
            case 10:
                details = (String) lookup.invoke(R.string.no_sherlock_award_details);
                break;
            case 11:
                details = (String) lookup.invoke(R.string.es_rmx_sherlock_award_details);
                break;
            case 12:
                details = (String) lookup.invoke(R.string.pt_rbr_sherlock_award_details);
                break;
            case 13:
                details = (String) lookup.invoke(R.string.vi_sherlock_award_details);
                break;
            case 14:
                details = (String) lookup.invoke(R.string.ro_sherlock_award_details);
                break;
            case 15:
                details = (String) lookup.invoke(R.string.cs_sherlock_award_details);
                break;
            case 16:
                details = (String) lookup.invoke(R.string.el_sherlock_award_details);
                break;
            case 17:
                details = (String) lookup.invoke(R.string.hu_sherlock_award_details);
                break;
            case 18:
                details = (String) lookup.invoke(R.string.zh_hant_sherlock_award_details);
                break;
            case 19:
                details = (String) lookup.invoke(R.string.sv_sherlock_award_details);
                break;
            case 20:
                details = (String) lookup.invoke(R.string.fi_sherlock_award_details);
                break;
            case 21:
                details = (String) lookup.invoke(R.string.da_sherlock_award_details);
                break;
            case 22:
                details = (String) lookup.invoke(R.string.sk_sherlock_award_details);
                break;
            case 23:
                details = (String) lookup.invoke(R.string.bg_sherlock_award_details);
                break;
            case 24:
                details = (String) lookup.invoke(R.string.th_sherlock_award_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Title and details fill slots one and two, the same shape as the project entry. Each call
        // returns a new one-element array.
        return new ContactInfoDetails[] { new ContactInfoDetails(title, details, "", "", "", "", "") };
    }

    /**
     * Stores both arguments as given, without null or type checks. A delegate that is not a
     * Function1 shows up only as a ClassCastException when a builder first casts it.
     */
    public PayloadWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
