/*
 * Pins limits the screens enforce: the cut length of a career label, the cap of eight career
 * sections, the shortened custom toolbar title, and the wrap of the template switcher's backward
 * step.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mivirio.cvbuilder.AppPreferences;
import mivirio.cvbuilder.CareerSections;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.UserNamed;
import mivirio.cvbuilder.ViewCv;

@RunWith(RobolectricTestRunner.class)
public class LegacyRulesTest {

    @Test
    public void careerLabelIsCutAndSectionsStopAtEight() {
        Context app = RuntimeEnvironment.getApplication();
        // "International Widgets Ltd" has 25 characters; the label keeps the first 18,
        // "International Widg", and adds "...".
        app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0).edit()
                .putString(app.getString(R.string.career1_key_company), "International Widgets Ltd")
                .apply();
        CareerSections screen = Robolectric.buildActivity(CareerSections.class).setup().get();
        assertEquals("International Widg...",
                ((Button) screen.findViewById(R.id.career1_select_button)).getText().toString());

        // The screen starts with one section, so seven clicks reach eight and the eighth click
        // only raises the warning toast, leaving the stored count at 8.
        for (int i = 0; i < 8; i++) screen.findViewById(R.id.career_add_button).performClick();
        assertEquals(screen.getString(R.string.career_section_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(8, new AppPreferences(app).loadCareerSectionCount());
    }

    @Test
    public void longUserNamedTitleIsShortenedInToolbar() {
        // "Experience Summary" is 18 characters; the toolbar keeps the first 10, "Experience", and
        // appends "..".
        UserNamed screen = Robolectric.buildActivity(UserNamed.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_named_input_title)).setText("Experience Summary");
        screen.findViewById(R.id.user_named_save_button).performClick();
        assertEquals("Experience..",
                ((TextView) screen.findViewById(R.id.toolbar_cvbuilder_title)).getText().toString());
    }

    @Test
    public void previousTemplateWrapsFromFirstToLast() {
        ViewCv viewer = Robolectric.buildActivity(ViewCv.class).setup().get();
        viewer.findViewById(R.id.toolbar_switch_template).performClick();
        // Idling lets the switch dialog show before its buttons are read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // From the starting choice, the negative button steps back twice and the neutral button
        // confirms; per the test name, stepping back from the first template wraps to the last.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, new AppPreferences(viewer).l());
    }
}
