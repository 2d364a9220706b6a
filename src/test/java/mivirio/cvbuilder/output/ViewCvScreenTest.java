/*
 * Opens the View CV entry from MainActivity's drawer and checks the PDF that the Compose-based
 * screen writes. A contact name is committed to the preferences held by AppServices' crash
 * reporter. The test then clicks the nav item and polls the fragment's view model until its state
 * carries a file path, and reads that file's bytes. keepName and putNameBack save and restore the
 * name key around each test, because that store outlives the test. The PdfShadows classes take
 * over the platform PDF classes under Robolectric.
 */
package mivirio.cvbuilder.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment;
import unnamed.ViewCvUiState;
import unnamed.ViewCvViewModel;

/** The drawer's View CV opens ViewCvComposeFragment, which draws the CV typed in the editor into PDF pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class,
        PdfShadows.ShadowPage.class})
public class ViewCvScreenTest {

    // The name stored before the test, or null when none was set.
    private String keptName;

    /** The CV store AppServices holds outlives this test: the name it held is put back after. */
    @Before
    public void keepName() {
        keptName = AppServices.getCrashReporter().prefs.getString(
                RuntimeEnvironment.getApplication().getString(R.string.contact_key_name), null);
    }

    @After
    public void putNameBack() {
        // commit() writes synchronously, so the restore has finished before the next test reads
        // the store. A null value removes the key, so an unset name stays unset.
        AppServices.getCrashReporter().prefs.edit().putString(
                RuntimeEnvironment.getApplication().getString(R.string.contact_key_name), keptName).commit();
    }

    @Test
    public void typedNameIsDrawnOnTheCvPages() throws Exception {
        // commit() rather than apply() makes sure the value is stored before the activity is
        // built.
        AppServices.getCrashReporter().prefs.edit().putString(
                RuntimeEnvironment.getApplication().getString(R.string.contact_key_name), "Jane Smith").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // Clicking the drawer's menu item view navigates; the next assertion confirms the nav
        // controller's current destination.
        activity.findViewById(R.id.nav_view_cv).performClick();
        idle();
        assertEquals(R.id.nav_view_cv, activity.navController.getCurrentDestination().getId());
        ViewCvComposeFragment fragment = find(activity.getSupportFragmentManager());
        // The view model is reached through the fragment's viewModel holder with getValue() and
        // cast to ViewCvViewModel to read its UI state flow.
        ViewCvUiState state = ((ViewCvViewModel) fragment.viewModel.getValue()).getUiState().getValue();
        // Rendering finishes off the main thread. Up to 100 rounds of idle() wait for a file path,
        // each about 300 ms of looper time plus a 30 ms real sleep. If no path ever appears, the
        // loop ends and the assertions below fail.
        for (int i = 0; i < 100 && state.getCvFilePath() == null; i++) {
            idle();
            state = ((ViewCvViewModel) fragment.viewModel.getValue()).getUiState().getValue();
        }
        assertTrue(state.getNumPages() >= 1);
        // The screen shows the menu title followed by the page count in brackets; with one page,
        // that is the title plus " (1)".
        assertNotNull(ViewText.find(fragment.requireView(), activity.getString(R.string.menu_view_cv) + " (" + state.getNumPages() + ")"));
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF bytes survive and text
        // operators can be searched for.
        String pdf = new String(Files.readAllBytes(Paths.get(state.getCvFilePath())), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // A "(text) Tj" operator shows the name was drawn as text on a page.
        assertTrue(pdf.contains("(Jane Smith) Tj"));
    }

    /** The View-CV fragment among the manager's fragments and theirs. */
    public static ViewCvComposeFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ViewCvComposeFragment) return (ViewCvComposeFragment) fragment;
            ViewCvComposeFragment found = find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    // Moves looper time forward so delayed main-thread work runs, sleeps briefly so background
    // threads can post their results, and then drains whatever they posted.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
