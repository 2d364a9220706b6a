/*
 * Checks the career section list: which select buttons show, how labels swap and delete, and that
 * a select button opens TabViewPager on that section's data. Stored preferences are seeded first,
 * because the screen reads them when it is set up.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import mivirio.cvbuilder.CareerSections;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.TabViewPager;

@RunWith(RobolectricTestRunner.class)
public class CareerSectionsTest {

    /**
     * Reads a select button's shown text, which is the stored company for that slot.
     */
    private static String label(CareerSections screen, int id) {
        return ((Button) screen.findViewById(id)).getText().toString();
    }

    // Career sections are added, swapped, deleted after confirming and opened in the pager
    @Test
    public void careerSectionsAreManaged() {
        Context app = RuntimeEnvironment.getApplication();
        // Both companies are written before the activity is built; section two still starts GONE,
        // so a stored company alone does not make a section show.
        app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0).edit()
                .putString(app.getString(R.string.career1_key_company), "First Ltd")
                .putString(app.getString(R.string.career2_key_company), "Second Ltd")
                .apply();
        CareerSections screen = Robolectric.buildActivity(CareerSections.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.career2_select_button).getVisibility());

        screen.findViewById(R.id.career_add_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.career2_select_button).getVisibility());

        // After the swap, slot one shows "Second Ltd" and slot two shows "First Ltd".
        screen.findViewById(R.id.career2_change_button).performClick();
        assertEquals("Second Ltd", label(screen, R.id.career1_select_button));
        assertEquals("First Ltd", label(screen, R.id.career2_select_button));

        screen.findViewById(R.id.career_delete_button).performClick();
        // The delete list is tapped at position 0, which now holds "Second Ltd"; idling the looper
        // lets the confirm dialog appear.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the deletion finish, so "First Ltd" moves up into
        // slot one and slot two hides again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First Ltd", label(screen, R.id.career1_select_button));
        assertEquals(View.GONE, screen.findViewById(R.id.career2_select_button).getVisibility());

        screen.findViewById(R.id.career1_select_button).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(TabViewPager.class.getName(), open.getComponent().getClassName());
        // Building the pager from the started intent carries the chosen section over, so its
        // company field shows slot one's stored company.
        TabViewPager pager = Robolectric.buildActivity(TabViewPager.class, open).setup().get();
        assertEquals("First Ltd", ((EditText) pager.findViewById(R.id.career_company)).getText().toString());
    }
}
