/*
 * Robolectric tests of the Intro page opened from MainActivity's drawer. One test checks that the
 * AI rewrite and assistant controls follow whether the saved intro has letters or digits. The
 * other checks that typed text is stored when the user navigates away. await() polls the main
 * looper until the editor has loaded its entry, since fields fill and enable only after that.
 * After each test the shared preferences are cleared outright rather than restored from a copy.
 */
package mivirio.cvbuilder.editor;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/** Waits for AppServices and its CV data suite (DefaultSink), MyApplication and Analytics. */
@RunWith(RobolectricTestRunner.class)
public class IntroSaveTest {

    // AppServices holds the CV preferences once per process: what this test wrote is cleared for the next
    @After
    public void clearCv() {
        // clear().commit() empties every preference synchronously, before the next test starts.
        mivirio.cvbuilder.AppServices.getPreferences().edit().clear().commit();
    }

    // With the intro left empty: the AI rewrite controls need text with letters or digits
    @Test
    public void emptyIntroKeepsTheAiRewriteOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the page is reached by its visible label in the navigation view.
        find(activity.getNavigationView(), "Intro").performClick();
        // The wait ends once the rewrite button is disabled, so the assertions below see the state
        // set for the empty intro.
        await(() -> activity.findViewById(R.id.details_field1_edit) != null
                && !activity.findViewById(R.id.details_ai_rewrite_button).isEnabled());
        EditText intro = activity.findViewById(R.id.details_field1_edit);
        View rewrite = activity.findViewById(R.id.details_ai_rewrite_button);
        View assistant = activity.findViewById(R.id.details_ai_assistant);
        assertEquals("", intro.getText().toString());
        assertFalse(rewrite.isEnabled());
        assertFalse(assistant.isEnabled());

        // The action button is clicked after typing, and the controls are only awaited after that
        // click.
        intro.setText("Nurse with ten years on a busy ward.");
        activity.findViewById(R.id.details_action_button).performClick();
        await(rewrite::isEnabled);
        assertTrue(assistant.isEnabled());

        // Clearing and saving again must turn both controls back off and store an empty title, so
        // the state follows each save.
        intro.setText("");
        activity.findViewById(R.id.details_action_button).performClick();
        await(() -> !rewrite.isEnabled());
        assertFalse(assistant.isEnabled());
        assertEquals("", AppServices.fetchRequest.getRepositories().getPreferences().getIntro().getTitle());
    }

    // What is typed is kept once the user leaves the page through the drawer, without tapping its button (which reads Save)
    @Test
    public void typedIntroIsKeptAfterLeavingThroughTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.nav_intro).performClick();
        // Waiting for the field to be enabled before typing puts the text into the loaded editor.
        await(() -> activity.findViewById(R.id.details_field1_edit) != null && activity.findViewById(R.id.details_field1_edit).isEnabled());
        assertEquals("Save", ((TextView) activity.findViewById(R.id.details_action_button)).getText().toString());
        ((EditText) activity.findViewById(R.id.details_field1_edit)).setText("Nurse with ten years on a busy ward.");

        // Moving to Key skills is the only thing that saves here, and one idle must be enough for
        // the store to hold the text.
        activity.findViewById(R.id.nav_key_skills).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nurse with ten years on a busy ward.", AppServices.fetchRequest.getRepositories().getPreferences().getIntro().getTitle());
        // Reopening Intro must show the same text again.
        activity.findViewById(R.id.nav_intro).performClick();
        await(() -> ((EditText) activity.findViewById(R.id.details_field1_edit)).length() > 0);
        assertEquals("Nurse with ten years on a busy ward.", ((EditText) activity.findViewById(R.id.details_field1_edit)).getText().toString());
    }

    /** Runs the main looper in real time until the condition holds, for up to 10 seconds. */
    private static void await(BooleanSupplier condition) {
        // About 20 ms per round for up to 500 rounds, then it returns without failing; the
        // caller's next assertion reports a timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
