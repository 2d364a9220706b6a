package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.revenuecat.purchases.Purchases;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import mivirio.cvbuilder.AppServices;
import server.StubServer;
import unnamed.SegResumeImportViewModel;

@RunWith(RobolectricTestRunner.class)
public class ImportedUserPropertyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    // AppServices and the billing stand-in live for the whole JVM: put back the CV and the attribute
    @After
    public void putBack() {
        AppServices.getPreferences().edit().clear().commit();
        Purchases.getSharedInstance().getAttributes().remove("resume_imported");
    }

    // Job 26: an imported resume is handed on as the resume_imported user property to analytics and RevenueCat
    @Test
    public void importedResumeSetsTheUserProperty() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "imported.txt");
        Files.write(file.toPath(), "Sam Roe\nsam@example.com\n\nProfile\nCareful tester.\n".getBytes(StandardCharsets.UTF_8));
        SegResumeImportViewModel viewModel = new SegResumeImportViewModel();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> viewModel.importResume(app, Uri.fromFile(file), continuation));

        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.equals("Setting user property: resume_imported=true")));
        assertEquals("true", Purchases.getSharedInstance().getAttributes().get("resume_imported"));
    }

    // Job 26: once the store has answered at start-up, the user's monetization attributes go to RevenueCat
    @Test
    public void theStartSendsTheUserAttributesToRevenueCat() throws Exception {
        Map<String, String> attributes = Purchases.getSharedInstance().getAttributes();
        for (int i = 0; i < 100 && !attributes.containsKey("monetization_tier"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("false", attributes.get("hit_cv_download_limit"));
        assertTrue(attributes.containsKey("device_category"));
    }
}
