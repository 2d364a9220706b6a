/*
 * A TextWatcher that works only after an edit, recomputing counter visibility through the static
 * updateCounter, which ContentReceiveListener also calls.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import mivirio.cvbuilder.views.CvTextInputEditText;

/**
 * Keeps a multi-line field's counter in step with its text: it shows once the text reaches the
 * counter limit and hides again below it (AppUtils2.setupMultilineCounter's rule).
 */
public final class CounterTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final CvTextInputEditText text;

    public CounterTextWatcher(TextInputLayout layout, CvTextInputEditText text) {
        this.layout = layout;
        this.text = text;
    }

    public static void updateCounter(TextInputLayout layout, CvTextInputEditText text) {
        // A max of zero or less counts as no limit and keeps the counter off. With a max of 500, a
        // length of 499 hides the counter and 500 shows it.
        layout.setCounterEnabled(layout.getCounterMaxLength() > 0 && text.length() >= layout.getCounterMaxLength());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the edit is applied, so text.length() is already the new length.
        updateCounter(layout, text);
    }
}
