/*
 * Robolectric tests of the drawer's section list pages (Career, Education and the user-named
 * section) and the editor they open. The tests either seed entries through the preference writer
 * as (entry, number) pairs or type them through the editor. They then press the list's select and
 * change buttons and check both the button labels and what the store returns by id. The store is
 * copied before each test and put back after it because AppServices keeps it between tests. One
 * test renders the CV as a PDF under shadowed PDF classes and checks the order of its text
 * operators. Loading is asynchronous, so idle() and polling loops pace every step.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.output.ViewCvScreenTest;
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment;
import unnamed.ContactInfoDetails;
import unnamed.CvMenuController;
import unnamed.ViewCvViewModel;

@RunWith(RobolectricTestRunner.class)
public class SectionsSwapTest {

    /**
     * A copy of the store's map taken before each test.
     */
    private Map<String, ?> kept;

    /** The CV store AppServices holds outlives this test: what it held before is put back after. */
    @Before
    public void keepStore() {
        kept = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void restoreStore() {
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, kept);
    }

    // The drawer's Career lists the saved jobs; "switch" swaps jobs 1 and 2; a tap opens that job
    @Test
    public void careerEntriesAreListedSwappedAndOpened() {
        CvMenuController menu = AppServices.fetchRequest;
        // Two pairs numbered 1 and 2, with a last argument of 2 matching the pair count, put one
        // job behind select button 1 and the other behind button 2.
        menu.getRepositories().getPreferenceWriter().saveCareerSections(Arrays.asList(
                new Pair<>(new ContactInfoDetails("Corner Shop", "Shop assistant", "", "", "", "", ""), 1),
                new Pair<>(new ContactInfoDetails("City Bank", "Bank clerk", "", "", "", "", ""), 2)),
                () -> Unit.INSTANCE, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_career).performClick();
        idle();
        // The same Button reference is checked again after the swap, so the list must update this
        // view, not only the store.
        Button first = activity.findViewById(R.id.section_select_button_1);
        assertEquals("Corner Shop", first.getText().toString());

        // section_change_button_2 swaps entries 1 and 2 both on screen and in the store: id 2 then
        // holds the former first job.
        activity.findViewById(R.id.section_change_button_2).performClick();
        idle();
        assertEquals("City Bank", first.getText().toString());
        assertEquals("Corner Shop", menu.getRepositories().getPreferences().getCareerSectionById(2).getTitle());

        activity.findViewById(R.id.section_select_button_2).performClick();
        idle();
        // Selecting entry 2 must land on the bottom-nav editor destination.
        assertEquals(R.id.nav_sections_bottom_nav, activity.navController.getCurrentDestination().getId());
        // It must also record 2 as the chosen Career section.
        assertEquals(2, menu.getChosenSectionIndex(MenuType.CAREER));
    }

    // An entry of Education (shown in the bottom-nav editor) and of a custom section (in the
    // plain editor) opens as that section's entry; the graph's actions hand each its menu type
    @Test
    public void educationAndCustomEntriesOpenAsTheirOwnType() {
        CvMenuController menu = AppServices.fetchRequest;
        menu.getRepositories().getPreferenceWriter().saveEducationSections(Arrays.asList(
                new Pair<>(new ContactInfoDetails("City College", "BSc Nursing", "", "", "", "", ""), 1)),
                () -> Unit.INSTANCE, 1);
        menu.getRepositories().getPreferenceWriter().saveUserNamedSections(Arrays.asList(
                new Pair<>(new ContactInfoDetails("Chess club", "Captain", "", "", "", "", ""), 1)),
                () -> Unit.INSTANCE, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_edu).performClick();
        idle();
        activity.findViewById(R.id.section_select_button_1).performClick();
        // The title shown proves the editor loaded this section's entry 1 and not one from another
        // section.
        assertEquals("City College", editorTitle(activity));

        activity.findViewById(R.id.nav_user_named).performClick();
        idle();
        activity.findViewById(R.id.section_select_button_1).performClick();
        assertEquals("Chess club", editorTitle(activity));
    }

    // From one empty job, the button after it opens a second; both are typed and saved, swapped,
    // drawn in the CV's PDF in their new order, and the first is deleted from its page (the other moves up)
    @Test
    @Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class, PdfShadows.ShadowPage.class})
    public void aSecondJobIsAddedSwappedDrawnAndDeleted() throws Exception {
        CvMenuController menu = AppServices.fetchRequest;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_career).performClick();
        idle();
        // With no saved jobs, the list already shows a second select button but no change button,
        // since there is nothing to swap yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.section_select_button_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.section_change_button_2).getVisibility());
        typeAndSave(activity, R.id.section_select_button_1, "Corner Shop");
        typeAndSave(activity, R.id.section_select_button_2, "City Bank");
        // Both saves must count: two Career entries.
        assertEquals(2, menu.countFor(MenuType.CAREER));
        assertEquals("City Bank", ((Button) activity.findViewById(R.id.section_select_button_2)).getText().toString());

        activity.findViewById(R.id.section_change_button_2).performClick();
        idle();
        assertEquals("City Bank", ((Button) activity.findViewById(R.id.section_select_button_1)).getText().toString());
        // Opening the CV view builds the PDF, and its path appears in the view model's UI state
        // once it is written.
        activity.findViewById(R.id.nav_view_cv).performClick();
        idle();
        String pdf = "";
        // Up to 50 idle rounds, about 20 s, until a path is set and the file is read. ISO-8859-1
        // maps each byte to one char, so PDF operators can be matched as text.
        for (int i = 0; i < 50 && pdf.isEmpty(); i++) {
            idle();
            ViewCvComposeFragment cv = ViewCvScreenTest.find(activity.getSupportFragmentManager());
            // The fragment or the path may not exist yet, and either case counts as not ready.
            String path = cv == null ? null : ((ViewCvViewModel) cv.viewModel.getValue()).getUiState().getValue().getCvFilePath();
            if (path != null) pdf = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.ISO_8859_1);
        }
        // "(text) Tj" is the PDF operator that shows a string. The swapped-in job must be drawn
        // before the other, and the whole PDF text is the failure message.
        assertTrue(pdf, pdf.indexOf("(City Bank) Tj") >= 0 && pdf.indexOf("(City Bank) Tj") < pdf.indexOf("(Corner Shop) Tj"));

        activity.findViewById(R.id.nav_career).performClick();
        idle();
        activity.findViewById(R.id.section_select_button_1).performClick();
        // Called only to wait for the editor to load before the link is tapped.
        editorTitle(activity);
        // In this test the underlined link is the control that deletes the open entry.
        activity.findViewById(R.id.details_underlined_link).performClick();
        idle();
        // Back returns to the list, where the remaining job must have moved up into slot 1.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("Corner Shop", ((Button) activity.findViewById(R.id.section_select_button_1)).getText().toString());
        assertEquals(1, menu.countFor(MenuType.CAREER));
        assertEquals("Corner Shop", menu.getRepositories().getPreferences().getCareerSectionById(1).getTitle());
        // Slot 2 now reads an empty title instead of the old job.
        assertEquals("", menu.getRepositories().getPreferences().getCareerSectionById(2).getTitle());
    }

    /** Opens the entry behind the list's button, types its first field, saves, and goes back to the list. */
    private static void typeAndSave(MainActivity activity, int button, String title) {
        activity.findViewById(button).performClick();
        // Up to 25 idle rounds, about 10 s, waiting for the editor's first field to exist and be
        // enabled before typing.
        for (int i = 0; i < 25 && !(activity.findViewById(R.id.details_field1_edit) != null
                && activity.findViewById(R.id.details_field1_edit).isEnabled()); i++) {
            idle();
        }
        ((EditText) activity.findViewById(R.id.details_field1_edit)).setText(title);
        // The action button saves, and back then returns to the list so the next call can press
        // another list button.
        activity.findViewById(R.id.details_action_button).performClick();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The editor's first field once the entry has filled it (read on Dispatchers.IO), waiting up to 10 seconds. */
    private static String editorTitle(MainActivity activity) {
        // Each round is about 400 ms. If the field never fills, an empty string is returned and
        // the caller's equality check fails.
        for (int i = 0; i < 25; i++) {
            idle();
            EditText title = activity.findViewById(R.id.details_field1_edit);
            if (title != null && title.length() > 0) return title.getText().toString();
        }
        return "";
    }

    /** Lets the titles load: they are read on the IO dispatcher, then set on the main looper. */
    private static void idle() {
        // 20 passes with 20 ms sleeps, about 400 ms of real time, then one last pass for tasks
        // posted during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
