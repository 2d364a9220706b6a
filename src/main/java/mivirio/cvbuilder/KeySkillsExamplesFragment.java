/*
 * Shows the key skills examples text as a plain text page, with no general advice below it.
 */
package mivirio.cvbuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The examples page of the key skills section.
 */
public class KeySkillsExamplesFragment extends TextFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before super.onCreateView reads it; false hides the general text view.
        setContent(getText(R.string.key_skills_examples), "", false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
