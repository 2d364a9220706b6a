/*
 * Covers two screens. On CvSettingsComposeActivity, a text field and the page-size option are
 * saved by Save. On ChooseTemplateActivity, template stepping and the colour picker are stored by
 * Continue. Views are found by recursive depth-first walks: field by hint, image as the first
 * ImageView, changeColour as the first clickable untagged non-Button, and click by test tag
 * followed by a settle. Template positions wrap modulo the list size, in the same way as the next
 * and previous buttons.
 */
package mivirio.cvbuilder.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;
import unnamed.CvPageRenderer;
import unnamed.Palette;

/** Through their screens: the CV layout settings and the template, saved under their prefs keys. */
@RunWith(RobolectricTestRunner.class)
public class CvSettingsAndTemplateTest {

    /**
     * Each round advances the main looper's clock by 200 ms and runs what is due, so work posted
     * with a delay also runs; twenty rounds cover four seconds of looper time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first, checking a view before its children, and returns the first EditText whose hint
     * equals the given text; null means no match in this subtree.
     */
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

    // A size and the page size stay unsaved until Save, which stores them and closes the screen
    @Test
    public void cvSettingsSavesTheEditedSizeAndPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(CvSettingsComposeActivity.class).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        // Save starts disabled while nothing has been edited.
        assertFalse(ViewText.find(screen, app.getString(R.string.action_save)).isEnabled());

        field(screen, app.getString(R.string.cv_setting_name_font)).setText("30");
        ViewText.find(screen, app.getString(R.string.us_letter_size)).performClick();
        settle();
        ViewText.find(screen, app.getString(R.string.action_save)).performClick();
        settle();

        SharedPreferences prefs = AppServices.getPreferences();
        // The font size is stored as an int. The default of 0 makes an unsaved key fail the check.
        assertEquals(30, prefs.getInt(app.getString(R.string.cv_setting_key_name_font), 0));
        // The US letter option is stored as the string "LETTER" under the page-size key.
        assertEquals("LETTER", prefs.getString(app.getString(R.string.cv_template_page_size_key), null));
        assertTrue(activity.isFinishing());
    }

    /**
     * The first ImageView found depth-first, which the tests read as the preview image.
     */
    private static ImageView image(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = image(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The change-colour button: the one clickable node of the screen with no test tag. */
    private static View changeColour(View view) {
        // The node itself is checked before its children, so a clickable untagged container would
        // be returned before anything inside it.
        if (view.hasOnClickListeners() && view.getTag() == null && !(view instanceof android.widget.Button)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = changeColour(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(View screen, String tag) throws InterruptedException {
        // findViewWithTag returns null when no view has the tag, so a missing tag fails here with
        // a NullPointerException.
        screen.findViewWithTag(tag).performClick();
        settle();
    }

    // The preview is drawn; previous/next choose the template, the colour picker one of its colours, and Continue stores both and closes the screen
    @Test
    public void chosenTemplateAndColourAreSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppServices.getPreferences();
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        try {
            ChooseTemplateActivity activity = Robolectric.buildActivity(ChooseTemplateActivity.class).setup().get();
            settle();
            View screen = activity.getWindow().getDecorView();
            assertNotNull(((BitmapDrawable) image(screen).getDrawable()).getBitmap());
            List<Palette> templates = activity.viewModel.getTemplateIds();
            // Position of the current template in the list the view model steps through.
            int start = templates.indexOf(activity.viewModel.getSelectedTemplate());

            click(screen, "choose_template_next_button");
            click(screen, "choose_template_next_button");
            click(screen, "choose_template_prev_button");
            // Next, next, previous leaves one step forward, with wrap-around. For example, start 3
            // of 5 gives (3+1)%5 = 4, and start 4 of 5 gives 0.
            Palette chosen = templates.get((start + 1) % templates.size());
            // The live preview draws the sample CV's intro under its header, and its key skills once.
            ShadowCanvas preview = shadowOf(activity.viewModel.getCanvasHolder().getCanvas2());
            StringBuilder drawn = new StringBuilder();
            // Joins every text drawn on the preview canvas, separated by spaces, in drawing order.
            for (int i = 0; i < preview.getTextHistoryCount(); i++) drawn.append(preview.getDrawnTextEvent(i).text).append(' ');
            assertTrue(drawn.toString(), drawn.toString().contains("Consulting detective"));
            // Equal first and last positions mean the text does not appear twice.
            assertEquals(drawn.toString(), drawn.indexOf("Disguise"), drawn.lastIndexOf("Disguise"));
            changeColour(screen).performClick();
            settle();
            // The label of the chosen template's third colour (index 2), in the same form the
            // picker shows.
            String colour = colour(chosen, 2);
            ViewText.find(screen, colour).performClick();
            settle();
            // The picker marks the selected swatch by prefixing its label with "✓ ".
            assertNotNull(ViewText.find(screen, "✓ " + colour));
            assertNotNull(((BitmapDrawable) image(screen).getDrawable()).getBitmap());
            ViewText.find(screen, app.getString(R.string.action_continue)).performClick();
            settle();

            assertEquals(chosen.name(), prefs.getString(app.getString(R.string.cv_template_key), null));
            // The colour is stored as its index in the template's colour list, not as a colour
            // value.
            assertEquals(2, prefs.getInt(app.getString(R.string.cv_template_color_index_key), 0));
            assertTrue(activity.isFinishing());
        } finally {
            PrefsBackup.putBack(prefs, kept);
        }
    }

    private static String colour(Palette template, int index) {
        // Masks off the alpha byte and formats the remaining RGB as six uppercase hex digits after
        // '#'; for example, 0xFF1A2B3C gives "#1A2B3C".
        return String.format("#%06X", 0xFFFFFF & (Integer) CvPageRenderer.getThemeColors(template).get(index));
    }

    // A colour is kept for the template it was chosen on; another template starts from its own first colour
    @Test
    public void colourIsKeptPerTemplate() throws Exception {
        ChooseTemplateActivity activity = Robolectric.buildActivity(ChooseTemplateActivity.class).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        List<Palette> templates = activity.viewModel.getTemplateIds();
        int start = templates.indexOf(activity.viewModel.getSelectedTemplate());
        // first and second are one and two steps forward from the starting template, both wrapped
        // modulo the list size.
        Palette first = templates.get((start + 1) % templates.size());
        Palette second = templates.get((start + 2) % templates.size());

        click(screen, "choose_template_next_button");
        changeColour(screen).performClick();
        settle();
        ViewText.find(screen, colour(first, 2)).performClick();
        settle();
        // The picker stays open while the template changes.
        click(screen, "choose_template_next_button");
        // The second template shows its own colour 0 ticked, not the index 2 chosen on the first
        // template.
        assertNotNull(ViewText.find(screen, "✓ " + colour(second, 0)));
        assertNull(ViewText.find(screen, "✓ " + colour(second, 2)));
        click(screen, "choose_template_prev_button");
        // Going back shows the first template's colour 2 still ticked, so the choice is held per
        // template.
        assertNotNull(ViewText.find(screen, "✓ " + colour(first, 2)));
    }
}
