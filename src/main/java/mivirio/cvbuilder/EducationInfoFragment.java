/*
 * Edits one education entry through six input fields, which are loaded from and saved under the
 * preference keys of the entry currently chosen.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input fields of the education section chosen on the education sections screen.
 */
public class EducationInfoFragment extends SectionInfoFragment {

    public EducationInfoFragment() {
        super(R.layout.fragment_education_info, R.id.edu_institution, R.id.edu_qualification,
                R.id.edu_grade, R.id.edu_description, R.id.edu_start_date, R.id.edu_end_date);
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        // chosenSection is 1-based and table rows start at 0, so entry 2 reads row 1; the field
        // ids above follow that row's column order.
        return new SectionData().getEducation()[chosenSection(prefs, R.string.education_key_chosen_section) - 1];
    }
}
