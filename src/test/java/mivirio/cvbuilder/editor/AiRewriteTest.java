package mivirio.cvbuilder.editor;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity;
import server.StubServer;

/** Job 20: the AI assistant rewrites a section's text through the callable function and hands the rewrite back. */
@RunWith(RobolectricTestRunner.class)
public class AiRewriteTest {

    private Map<String, ?> kept;
    private Map<String, ?> keptCv;

    @Before
    public void keep() {
        kept = new HashMap<>(AppServices.getPreferences().getAll());
        keptCv = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void putBack() {
        PrefsBackup.putBack(AppServices.getPreferences(), kept);
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, keptCv);
    }

    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    @Test
    public void rewriteIsHandedBackToTheEditor() throws Exception {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class)
                .putExtra(AiAssistantActivity.KEY_MENU_TYPE, MenuType.INTRO)
                .putExtra(AiAssistantActivity.KEY_ORIGINAL_TEXT, "Nurse with ten years on a busy ward.");
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class, intent).setup().get();
        for (int i = 0; i < 30 && activity.viewModel.getUiState().getValue().isLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }

        activity.binding.buttonProceed.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(MenuType.INTRO, result.getSerializableExtra(AiAssistantActivity.KEY_MENU_TYPE));
        assertTrue(result.getStringExtra("ai_rewrite_text"), result.getStringExtra("ai_rewrite_text").contains("Nurse with ten years"));
        assertTrue(activity.isFinishing());
    }

    // Job 20 whole, as a new user not signed in: the intro page's assistant card, the assistant, and the accepted rewrite in the intro field
    @Test
    public void acceptedRewriteLandsInTheIntroField() throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2);
        find(activity.getNavigationView(), "Intro").performClick();
        settle(5);
        EditText intro = activity.findViewById(R.id.details_field1_edit);
        intro.setText("Nurse with ten years on a busy ward.");
        activity.findViewById(R.id.details_action_button).performClick();
        settle(5);

        activity.findViewById(R.id.details_ai_assistant).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        AiAssistantActivity assistant = Robolectric.buildActivity(AiAssistantActivity.class, asked.intent).setup().get();
        for (int i = 0; i < 30 && assistant.viewModel.getUiState().getValue().isLoading(); i++) settle(1);
        assistant.binding.buttonProceed.performClick();
        Intent result = shadowOf(assistant).getResultIntent();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        settle(2);

        String rewrite = result.getStringExtra("ai_rewrite_text");
        assertTrue(rewrite, rewrite.contains("Nurse with ten years") && !rewrite.equals("Nurse with ten years on a busy ward."));
        assertEquals(rewrite, intro.getText().toString());

        // The snackbar's Undo puts the original text back
        find(activity.getWindow().getDecorView(), activity.getString(R.string.action_undo)).performClick();
        settle(1);
        assertEquals("Nurse with ten years on a busy ward.", intro.getText().toString());
    }
}
