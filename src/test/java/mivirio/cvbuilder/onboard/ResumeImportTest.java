/*
 * Uploads a resume through the segmentation questionnaire and checks what the import writes: CV
 * fields in the shared preferences, the job search's city and country, and the resume_imported
 * user property. A StubServer is started once for the class. The picked file goes back to the
 * activity as an OPEN_DOCUMENT result, and the background import is awaited by polling the
 * preferences while idling the main looper. The EmptyCv rule and the draft kept in @Before stop
 * state that AppServices holds for the whole JVM from leaking into other tests.
 */
package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.revenuecat.purchases.Purchases;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import server.StubServer;
import unnamed.JobCountry;
import unnamed.JobSearchUiState;
import unnamed.JobSearchViewModel;
import unnamed.PendingSettings;

@RunWith(RobolectricTestRunner.class)
public class ResumeImportTest {

    /** The CV store and the job-search draft that AppServices holds outlive this test: both are put back after. */
    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();
    /**
     * Holds the job-search draft as it was before the test, since the import changes it.
     */
    private PendingSettings keptDraft;

    @Before
    public void keepDraft() {
        keptDraft = AppServices.fetchRequestConfig.pendingState.getValue();
    }

    @After
    public void restoreDraft() {
        // The draft is put back whatever the test left in it.
        AppServices.fetchRequestConfig.pendingState.setValue(keptDraft);
        // the billing stand-in lives for the whole JVM too
        Purchases.getSharedInstance().getAttributes().remove("resume_imported");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once, before any test in the class, since both tests send an
        // upload to the import.
        StubServer.start();
    }

    /**
     * On the questionnaire's import step the user uploads a resume; the picked file is read, sent to
     * the import function, its sections fill the CV and its address becomes the job search's city and country.
     */
    @Test
    public void uploadedResumeFillsTheCvAndTheJobSearchLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "resume.txt");
        // Writes a plain-text resume with contact lines, an address line, a profile section and
        // one experience entry; the address supplies the job-search city and country.
        Files.write(file.toPath(), ("Jane Doe\njane@example.com\n12 Park Row, Leeds LS1 5HD, United Kingdom\n\nProfile\n"
                + "Curious engineer who ships.\n\nExperience\nEngineer, Acme Ltd, 2019 - 2021\nBuilt the billing system\n")
                .getBytes(StandardCharsets.UTF_8));
        SegOnboardActivity activity = Robolectric.buildActivity(SegOnboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        // The two Continue clicks lead to the import step, whose Upload file button starts the
        // file picker.
        SegOnboardTest.click(activity, "Continue", "Continue", "Upload file");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The file's Uri goes back as the picker's result, in the same form the system would
        // return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The import and then the address search run in the background.
        SharedPreferences prefs = AppServices.getPreferences();
        String countryKey = app.getString(R.string.key_job_search_job_country);
        // The country is written after the import and the address search, so its arrival means
        // both are done; the wait is capped at 500 × 20 ms, ten seconds.
        for (int i = 0; i < 500 && prefs.getString(countryKey, null) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(ViewText.find(content, "Your resume is imported"));
        // Each field is checked under its own preference key, the keys the editor reads.
        assertEquals("Jane Doe", prefs.getString(app.getString(R.string.contact_key_name), null));
        assertEquals("jane@example.com", prefs.getString(app.getString(R.string.contact_key_email), null));
        // The CV gives no phone: the career entry's "2019 - 2021" is none.
        assertEquals("", prefs.getString(app.getString(R.string.contact_key_mobile), ""));
        assertEquals("Curious engineer who ships.", prefs.getString(app.getString(R.string.intro_key), null));
        // The experience line gives the job title before the first comma and the company after it.
        assertEquals("Acme Ltd", prefs.getString(app.getString(R.string.career1_key_company), null));
        assertEquals("Engineer", prefs.getString(app.getString(R.string.career1_key_job_title), null));
        // A fresh view model reads the saved location, as the job-search screen would.
        JobSearchViewModel jobSearch = new JobSearchViewModel();
        JobSearchUiState state = jobSearch.getState().getValue();
        for (int i = 0; i < 500 && state.isReady(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            state = jobSearch.getState().getValue();
        }
        assertEquals("Leeds", state.getCity());
        // The country is JobCountry.GB, taken from the country name at the end of the address
        // line.
        assertEquals(JobCountry.GB, state.getCountry());
        // The import is handed on as the resume_imported user property to analytics and RevenueCat
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.equals("Setting user property: resume_imported=true")));
        assertEquals("true", Purchases.getSharedInstance().getAttributes().get("resume_imported"));
    }

    /** An uploaded RTF resume is read as its text: a paragraph reset (\pard) leaves no letter behind. */
    @Test
    public void uploadedRtfResumeGivesItsPlainText() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "resume.rtf");
        // The RTF holds the control words \rtf1, \ansi, \pard and \par; only the text between them
        // should remain, one line per \par.
        Files.write(file.toPath(), "{\\rtf1\\ansi\\pard Jane Doe\\par\njane@example.com\\par\n}".getBytes(StandardCharsets.UTF_8));
        SegOnboardActivity activity = Robolectric.buildActivity(SegOnboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SegOnboardTest.click(activity, "Continue", "Continue", "Upload file");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        SharedPreferences prefs = AppServices.getPreferences();
        String nameKey = app.getString(R.string.contact_key_name);
        // This test waits for the name instead, since this resume has no address and so gives no
        // country to wait for.
        for (int i = 0; i < 500 && prefs.getString(nameKey, null) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Jane Doe", prefs.getString(nameKey, null));
        assertEquals("jane@example.com", prefs.getString(app.getString(R.string.contact_key_email), null));
    }
}
