/*
 * A click listener for the month-and-year dialog's OK button. It reads both spinners when clicked
 * and hands a single date string to the fragment's sendDateResult.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.Spinner;

import java.util.Locale;

import mivirio.cvbuilder.ui.details.SetDateDialogFragment;

/**
 * The date dialog's OK button: sends the chosen month (1-based, two digits), the separator from
 * the dialog's arguments and the chosen year as the date result.
 */
public final class DateSpinnerClickListener implements View.OnClickListener {
    public final Spinner monthSpinner;
    public final Spinner yearSpinner;
    public final SetDateDialogFragment fragment;
    public final BaseBundle args;
    public final int mode;

    public DateSpinnerClickListener(Spinner monthSpinner, Spinner yearSpinner, SetDateDialogFragment fragment, BaseBundle args, int mode) {
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;
        this.fragment = fragment;
        this.args = args;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Spinner positions are 0-based, so position 0 becomes "01" and position 11 becomes "12".
        // Locale.ROOT keeps the digits ASCII on any device locale. For example, position 2 with
        // separator "." gives "03." followed by the selected year item's text.
        String month = String.format(Locale.ROOT, "%02d", monthSpinner.getSelectedItemPosition() + 1);
        fragment.sendDateResult(month + args.getString("separator") + yearSpinner.getSelectedItem());
    }
}
