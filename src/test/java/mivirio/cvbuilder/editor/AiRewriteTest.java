package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity;
import server.StubServer;

/** Job 20: the AI assistant rewrites a section's text through the callable function and hands the rewrite back. */
@RunWith(RobolectricTestRunner.class)
public class AiRewriteTest {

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
}
