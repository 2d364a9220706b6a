/*
 * Holds the text given to setContent and writes it into the fragment_text layout when the view is
 * created.
 */
package mivirio.cvbuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page of text: a section's advice, followed by the general advice when isAdvice is set, or an
 * example.
 */
public class TextFragment extends Fragment {

    /**
     * These empty defaults leave a blank page if setContent is never called.
     */
    private CharSequence content = "";
    private CharSequence generalContent = "";
    private boolean isAdvice = false;

    /**
     * The values are read only in onCreateView, so this must be called before the view is built;
     * later calls do not change a view already shown.
     */
    public void setContent(CharSequence content, CharSequence generalContent, boolean isAdvice) {
        this.content = content;
        this.generalContent = generalContent;
        this.isAdvice = isAdvice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) view.findViewById(R.id.text_fragment_content)).setText(content);
        TextView general = view.findViewById(R.id.text_fragment_general);
        general.setText(generalContent);
        // GONE rather than INVISIBLE, so the hidden general text takes up no space.
        general.setVisibility(isAdvice ? View.VISIBLE : View.GONE);
        return view;
    }
}
