/*
 * Edits one of the four stored cover letter paragraphs in a single text input. The paragraph is
 * set by setParagraph before the keys are asked for.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

/**
 * The input field of one cover letter paragraph, chosen by its title resource.
 */
public class CoverLetterInfoFragment extends SectionInfoFragment {

    private int paragraphKey = R.string.cover_letter_paragraph_1_key;

    public CoverLetterInfoFragment() {
        super(R.layout.fragment_text_info, R.id.info_text_input);
    }

    public void setParagraph(int paragraph) {
        // Any title other than those of paragraphs 2 to 4, including paragraph 1's, selects
        // paragraph 1's key.
        if (paragraph == R.string.cover_letter_paragraph_2) {
            paragraphKey = R.string.cover_letter_paragraph_2_key;
        } else if (paragraph == R.string.cover_letter_paragraph_3) {
            paragraphKey = R.string.cover_letter_paragraph_3_key;
        } else if (paragraph == R.string.cover_letter_paragraph_4) {
            paragraphKey = R.string.cover_letter_paragraph_4_key;
        } else {
            paragraphKey = R.string.cover_letter_paragraph_1_key;
        }
    }

    @Override
    int[] keyIds(SharedPreferences prefs) {
        // Ignores prefs; the key depends on setParagraph alone.
        return new int[] {paragraphKey};
    }
}
