/*
 * Drives SetDateDialogFragment inside a Robolectric activity and checks what it hands back through
 * the fragment-result API. showDialog builds a fresh host activity, registers a listener for the
 * "selectedDate" key that appends each result bundle to results, shows the fragment and returns
 * the latest dialog. Each test then reads the spinners and buttons by id, clicks, and asserts on
 * the collected bundles in arrival order.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.details.SetDateDialogFragment;
import unnamed.AppLanguage;

@RunWith(RobolectricTestRunner.class)
public class SetDateDialogTest {

    /**
     * Every result bundle delivered for "selectedDate", in delivery order. JUnit builds a new
     * instance for each test method, so this list starts empty in every test.
     */
    private final List<Bundle> results = new ArrayList<>();

    private Dialog showDialog(boolean startDate, String date) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = host.getSupportFragmentManager();
        // The listener is registered before show so no result can be missed. It is tied to host's
        // lifecycle, which setup() has already brought to resumed.
        manager.setFragmentResultListener("selectedDate", host, (key, result) -> results.add(result));
        SetDateDialogFragment.Companion.newInstance(startDate, date, MenuType.CAREER, AppLanguage.ENGLISH)
                .show(manager, "selectedDate");
        // ShadowDialog.getLatestDialog returns the most recently shown dialog in the process,
        // which the tests take to be this fragment's.
        return ShadowDialog.getLatestDialog();
    }

    // An end date opens on its stored month and year, comes back as typed, and the dialog closes
    @Test
    public void endDateIsPickedFromStoredValue() {
        Dialog dialog = showDialog(false, "03/2021");
        // Spinner positions are zero-based, so the month of "03/2021" sits at position 2.
        assertEquals(2, ((Spinner) dialog.findViewById(R.id.dialog_month_spinner)).getSelectedItemPosition());
        assertEquals("2021", ((Spinner) dialog.findViewById(R.id.dialog_year_spinner)).getSelectedItem());
        TextView present = dialog.findViewById(R.id.dialog_set_date_present_button);
        assertEquals(View.VISIBLE, present.getVisibility());
        assertEquals("I currently work here", present.getText().toString());

        ((Spinner) dialog.findViewById(R.id.dialog_month_spinner)).setSelection(10);
        // OK builds the date from the spinners: position 10 is month 11 and the year stays 2021,
        // giving "11/2021". startDate comes back as the false passed to newInstance.
        dialog.findViewById(R.id.dialog_set_date_ok_button).performClick();

        // Exactly one bundle shows that opening the dialog sent nothing and OK sent once.
        assertEquals(1, results.size());
        assertEquals("11/2021", results.get(0).getString("date"));
        assertFalse(results.get(0).getBoolean("startDate"));
        assertFalse(dialog.isShowing());
    }

    // An end date stored as "Present" reopens on January of this year
    @Test
    public void presentReopensOnThisYear() {
        Dialog dialog = showDialog(false, "Present");
        // "Present" is not a month/year value, so the month falls back to position 0 and the year
        // to the current one, read here from Calendar at test time.
        assertEquals(0, ((Spinner) dialog.findViewById(R.id.dialog_month_spinner)).getSelectedItemPosition());
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)),
                ((Spinner) dialog.findViewById(R.id.dialog_year_spinner)).getSelectedItem());
    }

    // "current" sends the present text; a start date has no such choice
    @Test
    public void presentAndClear() {
        // On an end-date dialog the present button sends the literal "Present", the same text the
        // previous test opens with.
        showDialog(false, "").findViewById(R.id.dialog_set_date_present_button).performClick();
        assertEquals("Present", results.get(0).getString("date"));

        // A second host and fragment manager, so this dialog's result lands at index 1 behind the
        // first one.
        Dialog start = showDialog(true, "");
        assertEquals(View.GONE, start.findViewById(R.id.dialog_set_date_present_button).getVisibility());
        start.findViewById(R.id.dialog_set_date_clear_button).performClick();
        assertEquals("", results.get(1).getString("date"));
    }
}
