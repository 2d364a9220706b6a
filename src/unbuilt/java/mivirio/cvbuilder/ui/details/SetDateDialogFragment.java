package mivirio.cvbuilder.ui.details;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

import unnamed.AppLanguage;
import unnamed.BaseDialogFragment;
import unnamed.DateSpinnerClickListener;
import unnamed.DateValidators;
import unnamed.DetailsClickListener;
import unnamed.aw2;
import unnamed.dja;
import unnamed.re4;
import unnamed.tn7;
import unnamed.vz5;
import unnamed.we4;
import unnamed.ze5;

public final class SetDateDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(aw2 marker) {
            this();
        }

        /**
         * The caller's AppLanguage order matters: the separator comes from the enum ordinal, so
         * reordering AppLanguage changes the separators.
         */
        public final SetDateDialogFragment newInstance(boolean startDate, String date, MenuType menuType, AppLanguage language) {
            SetDateDialogFragment setDateDialogFragment = new SetDateDialogFragment();
            tn7 startDatePair = new tn7("startDate", startDate);
            tn7 datePair = new tn7("date", date);
            // Calendar field 1 is YEAR. The year list runs from current year + 10 down, so index
            // 10 is the current year.
            tn7 latestYearPair = new tn7("latestYear", Calendar.getInstance().get(1) + 10);
            int currentLabel;
            switch (menuType) {
                case EDUCATION:
                    currentLabel = R.string.action_current_edu;
                    break;
                case PROJECTS:
                    currentLabel = R.string.action_current_proj;
                    break;
                // Every menu type other than EDUCATION and PROJECTS gets the job wording.
                default:
                    currentLabel = R.string.action_current_job;
                    break;
            }

            tn7 currentLabelPair = new tn7("currentLabel", currentLabel);
            // Languages at these positions separate date parts with "." or "-"
            int ordinal = language.ordinal();
            String separator = ordinal != 1 && ordinal != 10 && ordinal != 6 && ordinal != 7 ? ordinal != 8 ? "/" : "-" : ".";

            setDateDialogFragment.t0(ze5.k(startDatePair, datePair, latestYearPair, currentLabelPair, new tn7("separator", separator)));
            return setDateDialogFragment;
        }
    }

    /**
     * The startDate flag is sent back so the receiver can tell which field the date belongs to.
     */
    public final void sendDateResult(String date) {
        we4 fragmentManager = r();
        tn7[] pairs = new tn7[2];
        pairs[0] = new tn7("startDate", this.p0().getBoolean("startDate"));
        pairs[1] = new tn7("date", date);
        Bundle result = ze5.k(pairs);
        re4 listener = (re4) fragmentManager.n.get("selectedDate");
        // Delivered at once only to a listener that is at least STARTED. Otherwise it is stored
        // under the key, replacing any earlier undelivered result.
        if (listener != null && listener.a.b().compareTo(vz5.STARTED) >= 0) {
            listener.b.i(result);
        } else {
            fragmentManager.m.put("selectedDate", result);
        }
        // Level 2 is Log.VERBOSE.
        if (we4.M(2)) {
            Log.v("FragmentManager", "Setting fragment result with key selectedDate and result " + result);
        }
        this.x0(false, false);
    }

    @Override
    public final void Z() {
        super.Z();
        Dialog MD = this.m0;
        if (MD != null) {
            Window window = MD.getWindow();
            if (window != null) {
                int maxDialogWidth = this.w().getDisplayMetrics().widthPixels;
                maxDialogWidth = Math.min(maxDialogWidth, this.w().getDimensionPixelSize(R.dimen.max_dialog_width));
                // Width is the smaller of the screen width and max_dialog_width, and -2 is
                // WRAP_CONTENT for the height.
                window.setLayout(maxDialogWidth, -2);
            }
        }
    }

    @Override
    public final Dialog y0() {
        BaseBundle args = this.p0();
        boolean isStartDate = args.getBoolean("startDate");
        String dateValue = args.getString("date");
        // A missing date becomes "" so the string calls below never receive null.
        if (dateValue == null) {
            dateValue = "";
        }

        // The list has 80 consecutive years in descending order. With a current year Y it runs
        // from Y+10 down to Y-69.
        int[] yearsRange = new int[80];
        for (int i = 0; i < 80; i++) {
            yearsRange[i] = args.getInt("latestYear") - i;
        }

        Dialog dialog = new Dialog(this.q0());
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
        // The parsed month is 1-based, while spinner positions are 0-based, so months 1–12 map to
        // positions 0–11.
        int spinnerPosDefault = hasDate ? Integer.parseInt(dja.I0(2, dateValue)) - 1 : 0;
        monthSpinner.setSelection(spinnerPosDefault);
        int spinnerPosYear = -1;
        if (hasDate) {
            // Scanning top-down, the latest matching year is chosen. A date outside the 80-year
            // span finds no match.
            for (int i = 0; i < 80; i++) {
                String yearStr = String.valueOf(yearsRange[i]);
                if (dja.J0(2, yearStr).equals(dja.J0(2, dateValue))) {
                    spinnerPosYear = i;
                    break;
                }
            }
        }

        // With no valid date or no matching year, the spinner falls back to position 10, the
        // current year.
        yearSpinner.setSelection(spinnerPosYear < 0 ? 10 : spinnerPosYear);
        dialog.findViewById(R.id.dialog_set_date_ok_button)
                .setOnClickListener(new DateSpinnerClickListener(monthSpinner, yearSpinner, this, args, 1));
        TextView presentButton = (TextView) dialog.findViewById(R.id.dialog_set_date_present_button);
        // 8 is GONE and 0 is VISIBLE, so the present option shows only when picking an end date.
        presentButton.setVisibility(isStartDate ? 8 : 0);
        presentButton.setText(args.getInt("currentLabel"));
        presentButton.setOnClickListener(new DetailsClickListener(this, 0));
        dialog.findViewById(R.id.dialog_set_date_clear_button).setOnClickListener(new DetailsClickListener(this, 1));
        return dialog;
    }

}
