/*
 * Binds the six career inputs to the key row of the section chosen on the sections screen. The
 * choice is stored 1-based, so chosen section 3 uses row index 2.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input fields of the career section chosen on the career sections screen.
 */
public class CareerInfoFragment extends SectionInfoFragment {

    public CareerInfoFragment() {
        super(R.layout.fragment_career_info, R.id.career_company, R.id.career_job_title,
                R.id.career_intro, R.id.career_description, R.id.career_start_date,
                R.id.career_end_date);
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        return new SectionData().getCareer()[chosenSection(prefs, R.string.career_key_chosen_section) - 1];
    }
}
