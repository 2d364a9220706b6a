/*
 * Checks the CV language screen end to end by seeding key skills, clicking a language by its
 * label, and then checking the ticked label, the saved layout index and the generated CV PDF.
 * keepCv snapshots both the app preferences and the crash reporter's preferences before each test,
 * and putBackCv writes them back afterwards. This stops the saved language and the key skills from
 * leaking into later tests in the same process.
 */
package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import unnamed.ContactInfoDetails;
import unnamed.Language;
import unnamed.SectionTitles;
import unnamed.SectionType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class, PdfShadows.ShadowPage.class})
public class ChooseLanguageTest {

    private Map<String, ?> kept;
    private Map<String, ?> keptCv;

    @Before
    public void keepCv() {
        // A copy of the entries as they are now, so later writes cannot change the snapshot.
        kept = new HashMap<>(AppServices.getPreferences().getAll());
        keptCv = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void putBackCv() {
        PrefsBackup.putBack(AppServices.getPreferences(), kept);
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, keptCv);
    }

    // Choosing a CV language marks it on the screen, saves it as the CV language, and the CV PDF's
    // headings are in it
    @Test
    public void chosenLanguageIsMarkedAndSaved() throws Exception {
        // Seeds key skills so that the PDF below has a key-skills section whose heading can be
        // searched for.
        AppServices.fetchRequest.getRepositories().getPreferenceWriter().setKeySkills(new ContactInfoDetails("Kotlin, Java", "", "", "", "", "", ""));
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        Language chosen = Language.German;

        ViewText.find(activity.getWindow().getDecorView(), chosen.name()).performClick();
        // Runs the work the click posted to the main looper before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ViewText.find(activity.getWindow().getDecorView(), "✓ " + chosen.name()));
        // The saved index is the Language enum's ordinal, so reordering that enum changes what is
        // stored.
        assertEquals(chosen.ordinal(), AppServices.fetchRequest.getSavedLayoutIndex());
        // The expected heading is resolved from the app's resources for the chosen language. The
        // PDF must contain it literally inside a "(text) Tj" text-show operator.
        String heading = RuntimeEnvironment.getApplication().getString(SectionTitles.getTitleRes(SectionType.KEY_SKILLS, chosen));
        String pdf = ReorderSectionsTest.cvPdf();
        assertTrue(pdf, pdf.contains("(" + heading + ") Tj"));
    }
}
