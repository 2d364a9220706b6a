package mivirio.cvbuilder.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;

/** Jobs 22 and 24 through their screens: the CV layout settings and the template, saved under their prefs keys. */
@RunWith(RobolectricTestRunner.class)
public class CvSettingsAndTemplateTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Job 22: a size and the page size stay unsaved until Save, which stores them and closes the screen
    @Test
    public void cvSettingsSavesTheEditedSizeAndPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(CvSettingsComposeActivity.class).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        assertFalse(ViewText.find(screen, app.getString(R.string.action_save)).isEnabled());

        field(screen, app.getString(R.string.cv_setting_name_font)).setText("30");
        ViewText.find(screen, app.getString(R.string.us_letter_size)).performClick();
        settle();
        ViewText.find(screen, app.getString(R.string.action_save)).performClick();
        settle();

        SharedPreferences prefs = AppServices.getPreferences();
        assertEquals(30, prefs.getInt(app.getString(R.string.cv_setting_key_name_font), 0));
        assertEquals("LETTER", prefs.getString(app.getString(R.string.cv_template_page_size_key), null));
        assertTrue(activity.isFinishing());
    }

    // Job 24: choosing a template marks it, and Save stores it and closes the screen
    @Test
    public void chosenTemplateIsSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(ChooseTemplateActivity.class).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        // The preview's width, as its measured box would give it (the preview box stays out of this build).
        ((ChooseTemplateActivity) activity).viewModel.setTemplateWidth(595);

        ViewText.find(screen, "GreenClassic").performClick();
        settle();
        assertNotNull(ViewText.find(screen, "✓ GreenClassic"));
        // The live preview draws the sample CV's intro under its header, and its key skills once.
        ShadowCanvas preview = shadowOf(((ChooseTemplateActivity) activity).viewModel.getCanvasHolder().getCanvas2());
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < preview.getTextHistoryCount(); i++) drawn.append(preview.getDrawnTextEvent(i).text).append(' ');
        assertTrue(drawn.toString(), drawn.toString().contains("Consulting detective"));
        assertEquals(drawn.toString(), drawn.indexOf("Disguise"), drawn.lastIndexOf("Disguise"));
        ViewText.find(screen, app.getString(R.string.action_save)).performClick();
        settle();

        assertEquals("GreenClassic", AppServices.getPreferences().getString(app.getString(R.string.cv_template_key), null));
        assertTrue(activity.isFinishing());
    }
}
