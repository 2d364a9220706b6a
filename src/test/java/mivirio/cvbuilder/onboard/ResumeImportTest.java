package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.revenuecat.purchases.Purchases;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import server.StubServer;
import unnamed.ImportStatus;
import unnamed.SegResumeImportViewModel;

@RunWith(RobolectricTestRunner.class)
public class ResumeImportTest {

    // AppServices holds the CV preferences once per process: what this test wrote is cleared for the next
    @After
    public void clearCv() {
        mivirio.cvbuilder.AppServices.getPreferences().edit().clear().commit();
        // the billing stand-in lives for the whole JVM too
        Purchases.getSharedInstance().getAttributes().remove("resume_imported");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    // Job 6: a resume file is read, sent to the import function and its sections fill the CV
    @Test
    public void importedResumeFillsTheCv() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "resume.txt");
        Files.write(file.toPath(), ("Jane Doe\njane@example.com\n+44 20 7946 0000\n\nProfile\nCurious engineer who ships.\n\n"
                + "Experience\nEngineer, Acme Ltd, 2019 - 2021\nBuilt the billing system\n").getBytes(StandardCharsets.UTF_8));
        SegResumeImportViewModel viewModel = new SegResumeImportViewModel();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> viewModel.importResume(app, Uri.fromFile(file), continuation));

        SharedPreferences prefs = AppServices.getPreferences();
        assertEquals(ImportStatus.DONE, viewModel.getUiState().getValue().getStatus());
        assertEquals("Jane Doe", prefs.getString(app.getString(R.string.contact_key_name), null));
        assertEquals("jane@example.com", prefs.getString(app.getString(R.string.contact_key_email), null));
        assertEquals("Curious engineer who ships.", prefs.getString(app.getString(R.string.intro_key), null));
        assertEquals("Acme Ltd", prefs.getString(app.getString(R.string.career1_key_company), null));
        assertEquals("Engineer", prefs.getString(app.getString(R.string.career1_key_job_title), null));
        // Job 26: the import is handed on as the resume_imported user property to analytics and RevenueCat
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.equals("Setting user property: resume_imported=true")));
        assertEquals("true", Purchases.getSharedInstance().getAttributes().get("resume_imported"));
    }
}
