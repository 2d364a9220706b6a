/*
 * Feeds three address results to the AiAddressController that AppServices builds, and checks which
 * of them reach the saved job-search location and the live job-search state. The stub server,
 * started once for the class, answers that controller's web calls. After every test the
 * preferences and the pending job-search draft are put back, because AppServices keeps both
 * between tests.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiAddressComponents;
import server.StubServer;
import unnamed.AiAddressController;
import unnamed.PendingSettings;

/**
 * The address of an imported resume is split into its parts by the address function, and its
 * city and country become the job search's location (the import is the only caller of
 * AiAddressController.search in this version; ResumeImportTest walks it from the questionnaire).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressLocationTest {

    /**
     * Preference values as they were before the test, copied in keepStore.
     */
    private Map<String, ?> kept;
    /**
     * The job-search draft as it was before the test, set back in restoreStore before the
     * preferences.
     */
    private PendingSettings keptDraft;

    /** The controller AppServices builds once holds the address web service, whose base URL is read then. */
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

    // The address parts are taken only with a city and a known country: "UK" stands for GB, a city
    // "null" or an unknown country code leaves the saved location as it was.
    @Test
    public void onlyACityWithAKnownCountryIsTaken() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppServices.getPreferences();
        AiAddressController controller = AppServices.getAiAddressController();

        controller.onAddressSelected(new AiAddressComponents("Manchester", "United Kingdom", "uk"));
        controller.onAddressSelected(new AiAddressComponents("null", "France", "FR"));
        // Manchester with "uk" is taken as GB; the "null" city and the unknown XX code that follow
        // change nothing, so Manchester and GB are still the saved values.
        controller.onAddressSelected(new AiAddressComponents("Atlantis", "Atlantis", "XX"));

        assertEquals("Manchester", prefs.getString(app.getString(R.string.key_job_search_job_city), null));
        assertEquals("GB", prefs.getString(app.getString(R.string.key_job_search_job_country), null));
        // The accepted city also reaches the job-search state held in fetchRequestConfig, not only
        // the preferences.
        assertEquals("Manchester", AppServices.fetchRequestConfig.getCurrentState().city);
    }
}
