package mivirio.cvbuilder.editor;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/**
 * Job 12 (contact details): the contact screen MainActivity opens saves what is typed, shows an optional
 * field once it is switched on, and empties the details after the delete is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {

    @Test
    public void typedDetailsAreSavedOptionalFieldsShownAndDeleted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View screen = activity.findViewById(R.id.contact_info_compose_view);
        assertNotNull(screen);

        field(screen, "Full name").setText("Jane Smith");
        idle();
        assertEquals("Jane Smith", AppServices.fetchRequest.getRepositories().getPreferences().getContactInfo().getTitle());

        assertNull(field(screen, "Date of birth"));
        find(screen, "Show or hide fields").performClick();
        idle();
        find(screen, "Date of birth").performClick();
        idle();
        assertNotNull(field(screen, "Date of birth"));

        find(screen, "Delete contact details").performClick();
        idle();
        assertNotNull(find(screen, "Delete all your contact details?"));
        find(screen, "Delete contact details").performClick();
        idle();
        assertEquals("", field(screen, "Full name").getText().toString());
        assertEquals("", AppServices.fetchRequest.getRepositories().getPreferences().getContactInfo().getTitle());
        assertNull(field(screen, "Date of birth"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The text field whose hint is the given label. */
    private static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
