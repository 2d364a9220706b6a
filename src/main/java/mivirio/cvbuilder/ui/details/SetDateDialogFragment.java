/*
 * Month-and-year picker dialog whose settings travel as fragment arguments. Companion.newInstance
 * packs the start/end flag, the existing date, a latest year, a "current" label and a separator
 * into the arguments. onCreateDialog reads them to build a month spinner and an 80-year spinner,
 * preselects both from the existing date, and wires the OK, present and clear buttons to listeners
 * given this fragment. sendDateResult posts the chosen date under "selectedDate" to the parent
 * fragment manager with the same startDate flag, so the receiver can tell which date was edited,
 * then dismisses. onStart caps the window width.
 */
package mivirio.cvbuilder.ui.details;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

import unnamed.AppLanguage;
import unnamed.DateSpinnerClickListener;
import unnamed.DateValidators;
import unnamed.DetailsClickListener;

public final class SetDateDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null menuType makes the switch throw NullPointerException; any type other than
         * EDUCATION or PROJECTS gets the job label.
         */
        public final SetDateDialogFragment newInstance(boolean startDate, String date, MenuType menuType, AppLanguage language) {
            SetDateDialogFragment setDateDialogFragment = new SetDateDialogFragment();
            Pair startDatePair = new Pair("startDate", startDate);
            Pair datePair = new Pair("date", date);
            // Calendar field 1 is YEAR, so for current year Y the year list begins at Y+10.
            Pair latestYearPair = new Pair("latestYear", Calendar.getInstance().get(1) + 10);
            int currentLabel;
            switch (menuType) {
                case EDUCATION:
                    currentLabel = R.string.action_current_edu;
                    break;
                case PROJECTS:
                    currentLabel = R.string.action_current_proj;
                    break;
                default:
                    currentLabel = R.string.action_current_job;
                    break;
            }

            Pair currentLabelPair = new Pair("currentLabel", currentLabel);
            // Languages at these positions separate date parts with "." or "-"
            int ordinal = language.ordinal();
            // Ordinals 1, 6, 7 and 10 give ".", ordinal 8 gives "-", and every other ordinal gives
            // "/".
            String separator = ordinal != 1 && ordinal != 10 && ordinal != 6 && ordinal != 7 ? ordinal != 8 ? "/" : "-" : ".";

            setDateDialogFragment.setArguments(BundleKt.bundleOf(startDatePair, datePair, latestYearPair, currentLabelPair, new Pair("separator", separator)));
            return setDateDialogFragment;
        }
    }

    public final void sendDateResult(String date) {
        FragmentManager fragmentManager = getParentFragmentManager();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("startDate", this.requireArguments().getBoolean("startDate"));
        pairs[1] = new Pair("date", date);
        Bundle result = BundleKt.bundleOf(pairs);
        // The result carries the startDate flag read back from the arguments, not a new value, so
        // it always matches how the dialog was opened.
        fragmentManager.setFragmentResult("selectedDate", result);
        this.dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog MD = this.getDialog();
        if (MD != null) {
            Window window = MD.getWindow();
            if (window != null) {
                int maxDialogWidth = this.getResources().getDisplayMetrics().widthPixels;
                // Uses the smaller of the screen width and the max_dialog_width dimension; -2 is
                // WRAP_CONTENT for the height.
                maxDialogWidth = Math.min(maxDialogWidth, this.getResources().getDimensionPixelSize(R.dimen.max_dialog_width));
                window.setLayout(maxDialogWidth, -2);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle args = this.requireArguments();
        boolean isStartDate = args.getBoolean("startDate");
        String dateValue = args.getString("date");
        if (dateValue == null) {
            dateValue = "";
        }

        // Years run downward from latestYear: index 0 is Y+10, index 10 is Y, the year when
        // newInstance ran, and index 79 is Y-69.
        int[] yearsRange = new int[80];
        for (int i = 0; i < 80; i++) {
            yearsRange[i] = args.getInt("latestYear") - i;
        }

        Dialog dialog = new Dialog(this.requireContext());
        dialog.setContentView(R.layout.dialog_set_date);
        TextView titleText = (TextView) dialog.findViewById(R.id.dialog_set_date_title);
        titleText.setText(isStartDate ? R.string.action_start_date : R.string.action_end_date);
        Spinner monthSpinner = (Spinner) dialog.findViewById(R.id.dialog_month_spinner);
        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(dialog.getContext(),
                R.array.months_of_year_array, android.R.layout.simple_spinner_item);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);
        Spinner yearSpinner = (Spinner) dialog.findViewById(R.id.dialog_year_spinner);
        Context context = dialog.getContext();
        ArrayList<String> years = new ArrayList<>(80);
        for (int i = 0; i < 80; i++) {
            years.add(String.valueOf(yearsRange[i]));
        }

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        boolean hasDate = DateValidators.isValid(dateValue);
        // For a date that passes DateValidators.isValid, the first two characters are read as the
        // month, so "03" selects spinner position 2; an invalid or empty date selects the first
        // month.
        int spinnerPosDefault = hasDate ? Integer.parseInt(StringsKt.take(dateValue, 2)) - 1 : 0;
        monthSpinner.setSelection(spinnerPosDefault);
        int spinnerPosYear = -1;
        if (hasDate) {
            for (int i = 0; i < 80; i++) {
                String yearStr = String.valueOf(yearsRange[i]);
                // Only the last two digits are compared, and the scan runs newest first, so the
                // highest year in range ending in those digits is chosen; a date ending in "19"
                // with range Y+10..Y-69 picks the latest such year.
                if (StringsKt.takeLast(yearStr, 2).equals(StringsKt.takeLast(dateValue, 2))) {
                    spinnerPosYear = i;
                    break;
                }
            }
        }

        // With no match, position 10 selects year Y.
        yearSpinner.setSelection(spinnerPosYear < 0 ? 10 : spinnerPosYear);
        dialog.findViewById(R.id.dialog_set_date_ok_button)
                .setOnClickListener(new DateSpinnerClickListener(monthSpinner, yearSpinner, this, args, 1));
        TextView presentButton = (TextView) dialog.findViewById(R.id.dialog_set_date_present_button);
        // 8 is GONE and 0 is VISIBLE, so the present button appears only when editing an end date.
        presentButton.setVisibility(isStartDate ? 8 : 0);
        presentButton.setText(args.getInt("currentLabel"));
        // The present and clear buttons share DetailsClickListener and are told apart by its
        // second argument.
        presentButton.setOnClickListener(new DetailsClickListener(this, 0));
        dialog.findViewById(R.id.dialog_set_date_clear_button).setOnClickListener(new DetailsClickListener(this, 1));
        return dialog;
    }

}
