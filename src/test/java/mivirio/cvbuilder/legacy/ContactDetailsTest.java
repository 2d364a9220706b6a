/*
 * Types contact fields, tears the activity down, then opens a fresh one to prove the values come
 * back from storage and not from the old instance. It ends by clearing through the confirm dialog.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import mivirio.cvbuilder.ContactDetails;
import mivirio.cvbuilder.R;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailsTest {

    // Typed contact details are saved on pause, shown again, and cleared after confirming
    @Test
    public void contactDetailsAreSavedShownAndCleared() {
        ActivityController<ContactDetails> first = Robolectric.buildActivity(ContactDetails.class).setup();
        ((EditText) first.get().findViewById(R.id.contact_name)).setText("Jane Smith");
        ((EditText) first.get().findViewById(R.id.contact_email)).setText("jane@example.com");
        // Pausing is the step that saves; destroying the first instance rules out the second one
        // reading its views.
        first.pause().stop().destroy();

        ActivityController<ContactDetails> second = Robolectric.buildActivity(ContactDetails.class).setup();
        EditText name = second.get().findViewById(R.id.contact_name);
        assertEquals("Jane Smith", name.getText().toString());
        assertEquals("jane@example.com",
                ((EditText) second.get().findViewById(R.id.contact_email)).getText().toString());
        // The cursor is expected at the end of the restored name, e.g. index 10 for "Jane Smith".
        assertEquals(name.length(), name.getSelectionStart());

        second.get().findViewById(R.id.contact_clear_button).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's positive handler to completion, and only then is the name field
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", name.getText().toString());
    }
}
