/*
 * Robolectric tests of MainActivity's career-entry editor. Each test seeds the shared CV store
 * through the preference writer and launches the activity. It then opens the entry from the
 * drawer's Career page, clicks views and reads the store back. The store and the stub server live
 * for the whole process, so the store is copied before each test and put back after it, and the
 * server is started once for the class. Entries load off the main thread, so every step is
 * followed by idle() or await(), which run the main looper in real time.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import unnamed.ContactInfoDetails;
import unnamed.Language;
import unnamed.CvMenuController;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CareerEntryEditTest {

    /**
     * A copy of the store's map taken before each test, so writes made during the test do not
     * change it.
     */
    private Map<String, ?> kept;

    /** The saved job's page looks up the city by IP: the location web service AppServices builds then keeps the server's URL. */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The CV store AppServices holds outlives this test: what it held before is put back after. */
    @Before
    public void keepStore() {
        kept = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void restoreStore() {
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, kept);
    }

    // A saved job opens in the editor; "I currently work here" as end date and a new title reach the store
    // once the user leaves through the drawer
    @Test
    public void careerEntryIsEditedWithCurrentEndDate() {
        // Held in a local so that the final wait and the assertions read the store through this
        // one controller.
        CvMenuController menu = AppServices.fetchRequest;
        MainActivity activity = openSavedJob(new ContactInfoDetails("Corner Shop", "Shop assistant", "", "", "", "05/2019", "06/2020"));
        // openSavedJob only waits for the first field, and the end date may fill later, so this
        // waits for it before anything is asserted.
        await(() -> ((EditText) activity.findViewById(R.id.details_end_date_edit)).length() > 0);
        EditText company = activity.findViewById(R.id.details_field1_edit);
        assertEquals("Corner Shop", company.getText().toString());
        assertEquals("06/2020", ((EditText) activity.findViewById(R.id.details_end_date_edit)).getText().toString());

        activity.findViewById(R.id.details_end_date_edit).performClick();
        idle();
        // getLatestDialog returns the most recently shown dialog, so it is read right after the
        // idle that lets the date dialog appear.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_set_date_present_button).performClick();
        idle();
        assertEquals("Present", ((EditText) activity.findViewById(R.id.details_end_date_edit)).getText().toString());
        ((EditText) activity.findViewById(R.id.details_field2_edit)).setText("Shift supervisor");
        // No save button is clicked: leaving through the drawer is the only thing that can write
        // the new subtitle and end date.
        activity.findViewById(R.id.nav_intro).performClick();
        // The write is not immediate, so this polls until the store returns the new subtitle
        // rather than the old "Shop assistant".
        await(() -> "Shift supervisor".equals(menu.getRepositories().getPreferences().getCareerSectionById(1).getSubtitle()));

        // Id 1 is the slot openSavedJob saved the job into.
        ContactInfoDetails saved = menu.getRepositories().getPreferences().getCareerSectionById(1);
        assertEquals("Corner Shop", saved.getTitle());
        assertEquals("Shift supervisor", saved.getSubtitle());
        assertEquals("05/2019", saved.getStartDate());
        assertEquals("Present", saved.getEndDate());
    }

    // On a German CV a picked date is written as German writes it, with a dot
    @Test
    public void aGermanCvsPickedDateHasADot() {
        // Set before openSavedJob, so the setting is in place when the editor opens.
        AppServices.fetchRequest.getRepositories().getPreferenceWriter().setCvLanguage(Language.German);
        MainActivity activity = openSavedJob(new ContactInfoDetails("Corner Shop", "Shop assistant", "", "", "", "", ""));
        activity.findViewById(R.id.details_start_date_edit).performClick();
        idle();
        // OK is pressed without moving the picker, so whatever date it shows is accepted; only its
        // format is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_set_date_ok_button).performClick();
        idle();
        String picked = ((EditText) activity.findViewById(R.id.details_start_date_edit)).getText().toString();
        // Two digits, a dot and four digits, as in 05.2019. The value is the assertion message, so
        // a failure shows what was written.
        assertTrue(picked, picked.matches("\\d\\d\\.\\d{4}"));
    }

    /** Saves the job as the first career entry and opens it from the drawer's Career page. */
    private static MainActivity openSavedJob(ContactInfoDetails job) {
        // A single pair numbered 1, with the last argument equal to the number of pairs, puts the
        // job behind section_select_button_1. The callback returns Unit.INSTANCE to satisfy the
        // Kotlin lambda.
        AppServices.fetchRequest.getRepositories().getPreferenceWriter().saveCareerSections(
                Arrays.asList(new Pair<>(job, 1)), () -> Unit.INSTANCE, 1);
        // setup() runs the activity through create, start and resume, so the drawer views exist
        // before the clicks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_career).performClick();
        idle();
        activity.findViewById(R.id.section_select_button_1).performClick();
        // The editor reads the entry on Dispatchers.IO and fills its fields on the main looper.
        await(() -> activity.findViewById(R.id.details_field1_edit) != null
                && ((EditText) activity.findViewById(R.id.details_field1_edit)).length() > 0);
        return activity;
    }

    /** Runs the main looper in real time until the condition holds, for up to 10 seconds. */
    private static void await(BooleanSupplier condition) {
        // When the condition never holds, the loop simply ends and returns; the caller's next
        // assertion is what then fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes an assertion failure, so the test stops instead of going
                // on after an unfinished wait.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A fixed wait for steps that have no condition to poll: 20 looper passes with 20 ms sleeps,
     * about 400 ms. The last pass runs tasks posted during the final sleep.
     */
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
