/*
 * Gives the base text fragment the career examples text, an empty second value and false, before
 * the base builds its view.
 */
package mivirio.cvbuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The examples page of the Career section.
 */
public class CareerExamplesFragment extends TextFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContent(getText(R.string.career_examples), "", false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
