/*
 * Binds the single text input of the shared text layout to one fixed preference key.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input field of the interests section.
 */
public class InterestsInfoFragment extends SectionInfoFragment {

    public InterestsInfoFragment() {
        super(R.layout.fragment_text_info, R.id.info_text_input);
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        // prefs is ignored, so the key is the same on every load and save.
        return new int[] {R.string.interests_key};
    }
}
