/*
 * Drives MainActivity's intro page against the local stub server. A helper opens Intro from the
 * drawer, types and saves a text, and each test then starts one of the AI paths. The assistant
 * screen is built by hand from the intent the page started for a result, and its result intent is
 * delivered back; the rewrite dialog is worked inside the same activity. The tests check that the
 * rewrite reaches the field and the store, that Undo restores the original, that the used free
 * rewrite leads to the paywall, and that a blank intro gets Retry, with two preference stores
 * copied before and put back after each test.
 */
package mivirio.cvbuilder.editor;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity;
import server.StubServer;

/** The AI assistant (its screen, or the editor's rewrite dialog) rewrites a section's text through the callable function, and the accepted rewrite lands in the field. */
@RunWith(RobolectricTestRunner.class)
public class AiRewriteTest {

    private Map<String, ?> kept;
    private Map<String, ?> keptCv;

    @Before
    public void keep() {
        kept = new HashMap<>(AppServices.getPreferences().getAll());
        // A second preference store, reached through getCrashReporter, is kept and put back as
        // well.
        keptCv = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void putBack() {
        PrefsBackup.putBack(AppServices.getPreferences(), kept);
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, keptCv);
    }

    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // Each step moves the main looper 300 ms of virtual time ahead, then sleeps 50 ms of
            // real time so replies from other threads can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    /** MainActivity on the intro page, with this intro typed and saved; the local server answers the AI calls. */
    private static MainActivity introSaved(String text) throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2);
        find(activity.getNavigationView(), "Intro").performClick();
        settle(5);
        ((EditText) activity.findViewById(R.id.details_field1_edit)).setText(text);
        // The action button saves the typed text, so every test starts from a stored intro.
        activity.findViewById(R.id.details_action_button).performClick();
        settle(5);
        return activity;
    }

    // As a new user not signed in: the intro page's assistant card, the assistant, and the accepted rewrite in the intro field
    @Test
    public void acceptedRewriteLandsInTheIntroField() throws Exception {
        MainActivity activity = introSaved("nurse with ten years on a busy ward");
        EditText intro = activity.findViewById(R.id.details_field1_edit);

        activity.findViewById(R.id.details_ai_assistant).performClick();
        // The card starts the assistant for a result; the request intent is reused both to build
        // the assistant and to answer the page.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        AiAssistantActivity assistant = Robolectric.buildActivity(AiAssistantActivity.class, asked.intent).setup().get();
        // Waits up to 30 settle steps while the view model reports loading, that is, until the
        // rewrite has arrived.
        for (int i = 0; i < 30 && assistant.viewModel.getUiState().getValue().isLoading(); i++) settle(1);
        assistant.binding.buttonProceed.performClick();
        Intent result = shadowOf(assistant).getResultIntent();
        // The page receives the assistant's own result intent, as if the assistant had finished
        // with RESULT_OK.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        settle(2);

        // the rewrite is of the user's text alone: none of the prompt's instructions before it
        String rewrite = result.getStringExtra("ai_rewrite_text");
        // A rewrite that begins with the capitalised opening shows that no prompt text came before
        // it, and it must also differ from the typed text.
        assertTrue(rewrite, rewrite.startsWith("Nurse with ten years") && !rewrite.equals("nurse with ten years on a busy ward"));
        assertEquals(rewrite, intro.getText().toString());
        // and it is stored, as a typed edit is
        assertEquals(rewrite, AppServices.fetchRequest.getRepositories().getPreferences().getIntro().getTitle());

        // The snackbar's Undo puts the original text back, in the field and the store
        find(activity.getWindow().getDecorView(), activity.getString(R.string.action_undo)).performClick();
        settle(1);
        assertEquals("nurse with ten years on a busy ward", intro.getText().toString());
        assertEquals("nurse with ten years on a busy ward", AppServices.fetchRequest.getRepositories().getPreferences().getIntro().getTitle());

        // The free rewrite is used: the card now opens the AI assistant paywall, not a second rewrite
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.details_ai_assistant).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("AiAssistant", next.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
    }

    // A blank intro has nothing to rewrite: the function refuses it and the assistant offers Retry, no rewrite to proceed with
    @Test
    public void aBlankIntroGetsTheAssistantsErrorNotARewrite() throws Exception {
        MainActivity activity = introSaved("");

        activity.findViewById(R.id.details_ai_assistant).performClick();
        AiAssistantActivity assistant = Robolectric.buildActivity(AiAssistantActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // Waits up to 30 steps for Retry to appear.
        for (int i = 0; i < 30 && assistant.binding.buttonRetry.getVisibility() != View.VISIBLE; i++) settle(1);

        assertEquals(View.VISIBLE, assistant.binding.buttonRetry.getVisibility());
        // Proceed stays gone, so there is no rewrite to accept.
        assertEquals(View.GONE, assistant.binding.buttonProceed.getVisibility());
    }

    // The other entry: the intro page's rewrite button opens the rewrite dialog; its Replace puts the rewrite in the field
    @Test
    public void theRewriteDialogsReplacePutsTheRewriteInTheIntroField() throws Exception {
        MainActivity activity = introSaved("nurse with ten years on a busy ward");
        EditText intro = activity.findViewById(R.id.details_field1_edit);

        activity.findViewById(R.id.details_ai_rewrite_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first-use dialog names the assistant in its title row and shows its message without the Markdown marks
        assertEquals("CV assistant / The CV assistant rewrites your text to read more clearly.",
                ((TextView) dialog.findViewById(R.id.cv_assistant_title)).getText() + " / " + ((TextView) dialog.findViewById(R.id.cv_assistant_message)).getText());
        // Rewrite sends the text; Replace is shown only once a rewrite has come back, so the loop
        // waits up to 30 steps for it.
        dialog.findViewById(R.id.cv_assistant_rewrite_button).performClick();
        View replace = dialog.findViewById(R.id.cv_assistant_replace_button);
        for (int i = 0; i < 30 && replace.getVisibility() != View.VISIBLE; i++) settle(1);
        replace.performClick();
        settle(1);

        String rewrite = intro.getText().toString();
        assertTrue(rewrite, rewrite.startsWith("Nurse with ten years") && !rewrite.equals("nurse with ten years on a busy ward"));
        // Replace also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
