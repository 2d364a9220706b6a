/*
 * Adds a second reference section, edits its name in the References screen, and checks that the
 * value is stored and that the section list relabels its button after coming back to the front.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.References;
import mivirio.cvbuilder.ReferencesSections;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    // A reference section is added, opened, filled in and shown by name on return
    @Test
    public void addedReferenceIsEditedAndLabelled() {
        // The controller is kept so the same sections screen can be cycled later.
        ActivityController<ReferencesSections> sections =
                Robolectric.buildActivity(ReferencesSections.class).setup();
        ReferencesSections screen = sections.get();
        assertEquals(View.GONE, screen.findViewById(R.id.ref2_select_button).getVisibility());

        screen.findViewById(R.id.ref_add_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ref2_select_button).getVisibility());

        screen.findViewById(R.id.ref2_select_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(References.class.getName(), next.getComponent().getClassName());

        ActivityController<References> editor = Robolectric.buildActivity(References.class, next).setup();
        ((EditText) editor.get().findViewById(R.id.ref_name)).setText("Ann Smith");
        // Pause and stop save the typed name into shared preferences under the section-two key.
        editor.pause().stop();

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Ann Smith", app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0)
                .getString(app.getString(R.string.ref2_key_name), ""));

        // The stop-restart-resume cycle mirrors returning from the editor, and the button is
        // expected to show the saved name after it.
        sections.pause().stop().restart().start().resume();
        assertEquals("Ann Smith", ((Button) screen.findViewById(R.id.ref2_select_button)).getText().toString());
    }
}
