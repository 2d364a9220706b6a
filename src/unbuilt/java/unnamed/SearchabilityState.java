/*
 * Holds nine presence flags for sections of a résumé and computes everything else from them in the
 * constructor. The derived values are a missing count, a completeness fraction floored at 0.1 with
 * its percentage, and one provided or not-provided string resource per flag. equals, hashCode and
 * toString use only the nine flags. Since every derived field follows from those flags, two equal
 * states also match in their derived fields.
 */
package unnamed;

import mivirio.cvbuilder.R;

public final class SearchabilityState {
    public final boolean hasName;
    public final boolean hasEmail;
    public final boolean hasPhone;
    public final boolean hasAddress;
    public final boolean hasPersonalStatement;
    public final boolean hasCareer;
    public final boolean hasCareerDates;
    public final boolean hasEducation;
    public final boolean hasEducationDates;
    /**
     * Always 9, the number of flags counted.
     */
    public final int totalCount;
    /**
     * Counts the false flags, from 0 to 9.
     */
    public final int missingCount;
    /**
     * Ranges from 0.1 to 1.0 because of the floor applied below.
     */
    public final float completeness;
    public final int completenessPercent;
    public final int nameLabelRes;
    public final int emailLabelRes;
    public final int phoneLabelRes;
    public final int addressLabelRes;
    public final int statementLabelRes;
    public final int careerLabelRes;
    public final int careerDatesLabelRes;
    public final int educationLabelRes;
    public final int educationDatesLabelRes;

    public SearchabilityState(boolean hasName, boolean hasEmail, boolean hasPhone, boolean hasAddress,
            boolean hasPersonalStatement, boolean hasCareer, boolean hasCareerDates, boolean hasEducation,
            boolean hasEducationDates) {
        this.hasName = hasName;
        this.hasEmail = hasEmail;
        this.hasPhone = hasPhone;
        this.hasAddress = hasAddress;
        this.hasPersonalStatement = hasPersonalStatement;
        this.hasCareer = hasCareer;
        this.hasCareerDates = hasCareerDates;
        this.hasEducation = hasEducation;
        this.hasEducationDates = hasEducationDates;
        // Copying the flags into an array lets one loop count the missing ones.
        boolean[] flags = new boolean[9];
        flags[0] = hasName;
        flags[1] = hasEmail;
        flags[2] = hasPhone;
        flags[3] = hasAddress;
        flags[4] = hasPersonalStatement;
        flags[5] = hasCareer;
        flags[6] = hasCareerDates;
        flags[7] = hasEducation;
        flags[8] = hasEducationDates;
        totalCount = 9;
        int missing = 0;
        for (int index = 0; index < 9; index++) {
            if (!flags[index]) {
                missing++;
            }
        }
        missingCount = missing;
        // For example, 3 missing gives 1 - 3/9, about 0.667. All 9 missing gives 0.
        float fraction = 1.0F - (float) missingCount / totalCount;
        // The floor keeps an empty résumé at 0.1 instead of 0, so the percentage derived from it
        // starts above zero.
        completeness = fraction < 0.1F ? 0.1F : fraction;
        completenessPercent = Fractions.toPercent(completeness);
        // Each label picks the provided or not-provided string from its stored flag, so the nine
        // labels always match the nine flags.
        nameLabelRes = this.hasName ? R.string.resume_scan_name_provided : R.string.resume_scan_name_not_provided;
        emailLabelRes = this.hasEmail ? R.string.resume_scan_email_provided : R.string.resume_scan_email_not_provided;
        phoneLabelRes = this.hasPhone ? R.string.resume_scan_phone_provided : R.string.resume_scan_phone_not_provided;
        addressLabelRes = this.hasAddress ? R.string.resume_scan_address_provided : R.string.resume_scan_address_not_provided;
        statementLabelRes = this.hasPersonalStatement ? R.string.resume_scan_statement_provided : R.string.resume_scan_statement_not_provided;
        careerLabelRes = this.hasCareer ? R.string.resume_scan_career_provided : R.string.resume_scan_career_not_provided;
        careerDatesLabelRes = this.hasCareerDates ? R.string.resume_scan_career_dates_provided : R.string.resume_scan_career_dates_not_provided;
        educationLabelRes = this.hasEducation ? R.string.resume_scan_education_provided : R.string.resume_scan_education_not_provided;
        educationDatesLabelRes = this.hasEducationDates ? R.string.resume_scan_education_dates_provided : R.string.resume_scan_education_dates_not_provided;
    }

    // Bits set in mask keep the state's value; cleared bits take fixed defaults, and bit 8 takes hasAddress.
    public static SearchabilityState withAddress(SearchabilityState state, boolean hasAddress, int mask) {
        // For example, mask 0x1F7, which is every bit except 8, copies all of the state's flags
        // and takes the address flag from the argument. Mask 0 gives the defaults: careerDates and
        // educationDates false, and the other six sections true.
        boolean name = (mask & 1) != 0 ? state.hasName : true;
        boolean email = (mask & 2) != 0 ? state.hasEmail : true;
        boolean phone = (mask & 4) != 0 ? state.hasPhone : true;
        boolean address = (mask & 8) != 0 ? state.hasAddress : hasAddress;
        boolean statement = (mask & 0x10) != 0 ? state.hasPersonalStatement : true;
        boolean career = (mask & 0x20) != 0 ? state.hasCareer : true;
        boolean careerDates = (mask & 0x40) != 0 ? state.hasCareerDates : false;
        boolean education = (mask & 0x80) != 0 ? state.hasEducation : true;
        boolean educationDates = (mask & 0x100) != 0 ? state.hasEducationDates : false;
        return new SearchabilityState(name, email, phone, address, statement, career, careerDates, education,
                educationDates);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchabilityState)) {
            return false;
        }
        SearchabilityState other = (SearchabilityState) o;
        // Compares the flags one by one and stops at the first difference.
        if (hasName != other.hasName) {
            return false;
        }
        if (hasEmail != other.hasEmail) {
            return false;
        }
        if (hasPhone != other.hasPhone) {
            return false;
        }
        if (hasAddress != other.hasAddress) {
            return false;
        }
        if (hasPersonalStatement != other.hasPersonalStatement) {
            return false;
        }
        if (hasCareer != other.hasCareer) {
            return false;
        }
        if (hasCareerDates != other.hasCareerDates) {
            return false;
        }
        if (hasEducation != other.hasEducation) {
            return false;
        }
        return hasEducationDates == other.hasEducationDates;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with multiplier 31 and adds hasEducationDates last.
        // It reads the same nine flags as equals, so equal states hash alike.
        int result = ObjectHelpers.hashWith(ObjectHelpers.hashWith(ObjectHelpers.hashWith(ObjectHelpers.hashWith(
                ObjectHelpers.hashWith(ObjectHelpers.hashWith(ObjectHelpers.hashWith(
                        Boolean.hashCode(hasName) * 31, 31, hasEmail), 31, hasPhone), 31, hasAddress), 31,
                        hasPersonalStatement), 31, hasCareer), 31, hasCareerDates), 31, hasEducation);
        return Boolean.hashCode(this.hasEducationDates) + result;
    }

    @Override
    public final String toString() {
        // The text starts with "Searchability(" rather than the class's own name.
        StringBuilder builder = new StringBuilder("Searchability(hasName=");
        builder.append(hasName);
        builder.append(", hasEmail=");
        builder.append(hasEmail);
        builder.append(", hasPhone=");
        BuilderAppends.appendPair(builder, hasPhone, ", hasAddress=", hasAddress, ", hasPersonalStatement=");
        BuilderAppends.appendPair(builder, hasPersonalStatement, ", hasCareer=", hasCareer, ", hasCareerDates=");
        BuilderAppends.appendPair(builder, hasCareerDates, ", hasEducation=", hasEducation, ", hasEducationDates=");
        return BuilderAppends.appendLast(builder, hasEducationDates, ")");
    }
}
