/*
 * Seeds two CV sections, reorders them through ReorderSectionsActivity, and checks both the saved
 * order and the generated PDF. cvPdf runs the PDF generator synchronously and returns the file as
 * text, so the PDF's text operators can be searched as strings; ChooseLanguageTest reuses it.
 * keepCv and putBackCv snapshot the app preferences before each test and restore them afterwards.
 */
package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import unnamed.ContactInfoDetails;
import unnamed.ProfileSettingsSink;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class, PdfShadows.ShadowPage.class})
public class ReorderSectionsTest {

    private Map<String, ?> kept;

    @Before
    public void keepCv() {
        kept = new HashMap<>(AppServices.getPreferences().getAll());
    }

    @After
    public void putBackCv() {
        PrefsBackup.putBack(AppServices.getPreferences(), kept);
    }

    /** The PDF that the View-CV and download screens write. */
    static String cvPdf() throws InterruptedException, java.io.IOException {
        // generate is a suspend function. runBlocking with an empty context runs it on this
        // thread, and the lambda passes runBlocking's continuation on to it. The first element of
        // the resulting pair is the written file.
        Pair<File, Integer> cv = (Pair<File, Integer>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new unnamed.CvPdfGenerator().generate(continuation));
        // ISO-8859-1 maps each byte to exactly one char, so no byte sequence fails to decode and
        // string offsets match file offsets.
        return new String(Files.readAllBytes(cv.getFirst().toPath()), StandardCharsets.ISO_8859_1);
    }

    // Thirty rounds of idling with 20 ms sleeps, about 600 ms, so background work can post back to
    // the main looper and run.
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    // Breadth-first search in which views serves as a queue that grows while the loop reads it.
    // The first Button in level order whose text equals label wins; if none matches, an
    // AssertionError names the missing label.
    private static Button button(Activity activity, String label) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
            if (view instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
        }
        throw new AssertionError("no button " + label);
    }

    // The sections with content are listed, moved and saved in the new order; the screen closes and the CV
    // PDF draws them in that order, then a section filled later
    @Test
    public void reorderSavesTheNewOrder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProfileSettingsSink store = AppServices.fetchRequest.getRepositories().getPreferenceWriter();
        store.setKeySkills(new ContactInfoDetails("Kotlin, Java", "", "", "", "", "", ""));
        store.setInterests(new ContactInfoDetails("Chess", "", "", "", "", "", ""));
        ReorderSectionsActivity activity = Robolectric.buildActivity(ReorderSectionsActivity.class).setup().get();
        settle();

        // Only the first move-down button in level order is clicked; the assertion below shows
        // that this swapped the two listed sections.
        button(activity, app.getString(R.string.reorder_sections_move_down)).performClick();
        button(activity, app.getString(R.string.reorder_sections_save)).performClick();
        settle();

        // The order is saved as section-type names, with the moved section now first.
        assertEquals(Arrays.asList("INTERESTS", "KEY_SKILLS"), AppServices.fetchRequest.getRepositories().getPreferences().getCvSectionOrder());
        assertTrue(activity.isFinishing());
        // A section filled after the order was saved follows the ordered ones.
        store.saveReferenceSection(new ContactInfoDetails("Dr Watson", "", "", "", "", "", ""));
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        store.setNumReferenceSections(1, () -> kotlin.Unit.INSTANCE);
        String pdf = cvPdf();
        // The check that the index is at least 0 makes sure "Chess" is drawn at all, since a
        // missing string's -1 would otherwise pass the less-than test.
        assertTrue(pdf, pdf.indexOf("(Chess) Tj") >= 0 && pdf.indexOf("(Chess) Tj") < pdf.indexOf("(Kotlin, Java) Tj"));
        // The reference text is searched for without the Tj wrapper and must come after the key
        // skills, showing that a section filled after saving goes last.
        assertTrue(pdf, pdf.indexOf("Dr Watson") > pdf.indexOf("(Kotlin, Java) Tj"));
    }
}
