/*
 * Edits one project through four input fields, keyed by the project currently chosen on the
 * projects screen.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input fields of the project chosen on the projects screen.
 */
public class ProjectInfoFragment extends SectionInfoFragment {

    public ProjectInfoFragment() {
        super(R.layout.fragment_project_info, R.id.proj_title, R.id.proj_description,
                R.id.proj_start_date, R.id.proj_end_date);
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        // The 1-based choice is turned into a 0-based row, so project 1 uses row 0; the fields
        // follow that row's column order.
        return new SectionData().getProjectKeys()[chosenSection(prefs, R.string.projects_key_chosen_section) - 1];
    }
}
