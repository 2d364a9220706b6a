/*
 * Binds the shared text layout's single input to the intro preference key.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input field of the personal statement section.
 */
public class IntroInfoFragment extends SectionInfoFragment {

    public IntroInfoFragment() {
        super(R.layout.fragment_text_info, R.id.info_text_input);
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        // No chosen section is read, so the key never changes.
        return new int[] {R.string.intro_key};
    }
}
