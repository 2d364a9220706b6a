package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiAddressComponents;
import server.StubServer;
import unnamed.AiAddressController;
import unnamed.JobCountry;
import unnamed.JobSearchUiState;
import unnamed.JobSearchViewModel;
import unnamed.PendingSettings;
import unnamed.SegResumeImportViewModel;

/**
 * Job 14: the address of an imported resume is split into its parts by the address function, and its
 * city and country become the job search's location (the import is the only caller of
 * AiAddressController.search in this version).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressLocationTest {

    private Map<String, ?> kept;
    private PendingSettings keptDraft;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The CV store and the job-search draft that AppServices holds outlive this test: both are put back after. */
    @Before
    public void keepStore() {
        kept = new HashMap<>(AppServices.getPreferences().getAll());
        keptDraft = AppServices.fetchRequestConfig.pendingState.getValue();
    }

    @After
    public void restoreStore() {
        AppServices.fetchRequestConfig.pendingState.setValue(keptDraft);
        PrefsBackup.putBack(AppServices.getPreferences(), kept);
    }

    @Test
    public void importedAddressBecomesTheJobSearchLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "resume.txt");
        Files.write(file.toPath(), ("Sam Patel\nsam@example.com\n12 Park Row, Leeds LS1 5HD, United Kingdom\n\n"
                + "Experience\nNurse, St James Hospital, 2018 - 2024\n").getBytes(StandardCharsets.UTF_8));
        SegResumeImportViewModel importer = new SegResumeImportViewModel();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> importer.importResume(app, Uri.fromFile(file), continuation));

        // The address search runs in the background after the import.
        SharedPreferences prefs = AppServices.getPreferences();
        String countryKey = app.getString(R.string.key_job_search_job_country);
        for (int i = 0; i < 500 && prefs.getString(countryKey, null) == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("Leeds", prefs.getString(app.getString(R.string.key_job_search_job_city), null));
        assertEquals("GB", prefs.getString(countryKey, null));

        JobSearchViewModel jobSearch = new JobSearchViewModel();
        JobSearchUiState state = jobSearch.getState().getValue();
        for (int i = 0; i < 500 && state.isReady(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            state = jobSearch.getState().getValue();
        }
        assertEquals("Leeds", state.getCity());
        assertEquals(JobCountry.GB, state.getCountry());
    }

    // The address parts are taken only with a city and a known country: "UK" stands for GB, a city
    // "null" or an unknown country code leaves the saved location as it was.
    @Test
    public void onlyACityWithAKnownCountryIsTaken() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppServices.getPreferences();
        AiAddressController controller = AppServices.getAiAddressController();

        controller.onAddressSelected(new AiAddressComponents("Manchester", "United Kingdom", "uk"));
        controller.onAddressSelected(new AiAddressComponents("null", "France", "FR"));
        controller.onAddressSelected(new AiAddressComponents("Atlantis", "Atlantis", "XX"));

        assertEquals("Manchester", prefs.getString(app.getString(R.string.key_job_search_job_city), null));
        assertEquals("GB", prefs.getString(app.getString(R.string.key_job_search_job_country), null));
        assertEquals("Manchester", AppServices.fetchRequestConfig.getCurrentState().city);
    }
}
