package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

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

import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import unnamed.ContactInfoDetails;
import unnamed.CvMenuController;

@RunWith(RobolectricTestRunner.class)
public class SectionsSwapTest {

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

    // Job 16: the drawer's Career lists the saved jobs; "switch" swaps jobs 1 and 2; a tap opens that job
    @Test
    public void careerEntriesAreListedSwappedAndOpened() {
        CvMenuController menu = AppServices.fetchRequest;
        menu.getRepositories().getPreferenceWriter().saveCareerSections(Arrays.asList(
                new Pair<>(new ContactInfoDetails("Corner Shop", "Shop assistant", "", "", "", "", ""), 1),
                new Pair<>(new ContactInfoDetails("City Bank", "Bank clerk", "", "", "", "", ""), 2)),
                () -> Unit.INSTANCE, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_career).performClick();
        idle();
        Button first = activity.findViewById(R.id.section_select_button_1);
        assertEquals("Corner Shop", first.getText().toString());

        activity.findViewById(R.id.section_change_button_2).performClick();
        idle();
        assertEquals("City Bank", first.getText().toString());
        assertEquals("Corner Shop", menu.getRepositories().getPreferences().getCareerSectionById(2).getTitle());

        activity.findViewById(R.id.section_select_button_2).performClick();
        idle();
        assertEquals(R.id.nav_sections_bottom_nav, activity.navController.getCurrentDestination().getId());
        assertEquals(2, menu.getChosenSectionIndex(MenuType.CAREER));
    }

    // Job 16: an entry of Education (shown in the bottom-nav editor) and of a custom section (in the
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
        assertEquals("City College", editorTitle(activity));

        activity.findViewById(R.id.nav_user_named).performClick();
        idle();
        activity.findViewById(R.id.section_select_button_1).performClick();
        assertEquals("Chess club", editorTitle(activity));
    }

    /** The editor's first field once the entry has filled it (read on Dispatchers.IO), waiting up to 10 seconds. */
    private static String editorTitle(MainActivity activity) {
        for (int i = 0; i < 25; i++) {
            idle();
            EditText title = activity.findViewById(R.id.details_field1_edit);
            if (title != null && title.length() > 0) return title.getText().toString();
        }
        return "";
    }

    /** Lets the titles load: they are read on the IO dispatcher, then set on the main looper. */
    private static void idle() {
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
