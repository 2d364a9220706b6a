/*
 * Base for the section info pages: a subclass passes its layout and field ids, and supplies the
 * matching preference keys through keyIds. The view is inflated in onCreateView, the fields are
 * filled in onStart and written back in onPause, and keyIds is asked afresh each time.
 */
package mivirio.cvbuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The info page of a section: its input fields, loaded from the stored CV data when shown and
 * saved back when the page is paused. keyIds gives the keys of the fields, in the same order.
 */
abstract class SectionInfoFragment extends Fragment {

    private final int layoutId;
    /**
     * These pair by position with the array keyIds returns, so both must have the same length and
     * order.
     */
    private final int[] fieldIds;

    SectionInfoFragment(int layoutId, int... fieldIds) {
        this.layoutId = layoutId;
        this.fieldIds = fieldIds;
    }

    abstract int[] keyIds(SharedPreferences prefs);

    // The 1-based section chosen under the key, for sections with several entries
    int chosenSection(SharedPreferences prefs, int keyId) {
        // Falls back to section 1 when nothing is stored under the key.
        return prefs.getInt(getString(keyId), 1);
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences(getString(R.string.shared_pref_key),
                Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, after the view exists, so the field ids can be found in the
        // window.
        new AppPreferences(requireContext(), requireActivity().getWindow())
                .loadFields(fieldIds, keyIds(prefs()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // keyIds is read again here, so if the chosen section changed while the page was shown,
        // the fields are saved under the new section's keys.
        new CvSectionWriter(requireContext(), requireActivity().getWindow())
                .saveFields(fieldIds, keyIds(prefs()));
    }
}
