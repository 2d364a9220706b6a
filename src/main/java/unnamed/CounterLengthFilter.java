/*
 * A plain LengthFilter: characters past max are cut off as text is entered.
 */
package unnamed;

import android.text.InputFilter;

/**
 * The length limit of a field with a counter. Text the app sets itself, and undo or redo, is not
 * held to it (CvTextInputEditText drops it for those).
 */
public final class CounterLengthFilter extends InputFilter.LengthFilter {
    public CounterLengthFilter(int max) {
        super(max);
    }
}
