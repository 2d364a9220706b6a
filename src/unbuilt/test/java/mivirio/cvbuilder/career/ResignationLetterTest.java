package mivirio.cvbuilder.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.resignation.ResignationLetterFragment;

/** Job 35: the letter's fields are saved when the letter is generated, and the letter shows them. */
@RunWith(RobolectricTestRunner.class)
public class ResignationLetterTest {

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<TextView> views(ResignationLetterFragment fragment) {
        List<TextView> views = new ArrayList<>();
        collect(fragment.requireView(), views);
        return views;
    }

    private static void click(ResignationLetterFragment fragment, String label) {
        for (TextView view : views(fragment)) {
            if (view instanceof Button && view.getText().toString().equals(label)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void fieldsAreSavedAndShownInTheLetter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResignationLetterFragment fragment = new ResignationLetterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        String[] values = {"Acme Ltd", "Analyst", "Sam Jones", "Ann Lee", "31 May"};
        int field = 0;
        for (TextView view : views(fragment)) {
            if (view instanceof EditText) ((EditText) view).setText(values[field++]);
        }
        click(fragment, "Professional");
        click(fragment, "Generate");

        String letter = views(fragment).get(0).getText().toString();
        assertTrue(letter, letter.startsWith("Dear Sam Jones,"));
        assertTrue(letter, letter.contains("the position of Analyst at Acme Ltd. My last day of employment will be 31 May."));
        assertTrue(letter, letter.endsWith("Ann Lee"));

        Context app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        assertEquals("Acme Ltd", prefs.getString(app.getString(R.string.resignation_letter_key_company), null));
        assertEquals("professional", prefs.getString(app.getString(R.string.resignation_letter_key_tone), null));
    }
}
