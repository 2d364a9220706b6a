/*
 * Binds the shared text layout's single input to the key skills preference key.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input field of the key skills section.
 */
public class KeySkillsInfoFragment extends SectionInfoFragment {

    public KeySkillsInfoFragment() {
        super(R.layout.fragment_text_info, R.id.info_text_input);
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        // prefs is not used, so the same key is used every time.
        return new int[] {R.string.key_skills_key};
    }
}
