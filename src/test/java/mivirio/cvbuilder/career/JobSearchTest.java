/*
 * Tests how JobSearchViewModel and the job search screen in MainActivity fill in and save search
 * criteria against the local stub server. The view-model tests wait on the state, stepping the
 * main looper between 50 ms sleeps; the screen tests type into the EditText fields in tree order,
 * click labels found by text, and read back what was shown or saved. Each test runs with the time
 * zone, the city-by-IP default and the pending draft as they were before it, and the preferences
 * are cleared after.
 */
package mivirio.cvbuilder.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.Robolectric;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.R;
import server.StubServer;
import unnamed.JobSearchUiState;
import unnamed.JobSearchViewModel;
import unnamed.PendingSettings;

/**
 * With nothing saved for the job search, the search starts from the CV's latest job title, the
 * city the IP geolocation gives (the local server places this machine by its time zone) and the default
 * radius.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

    // AppServices holds the CV preferences once per process: what this test wrote is cleared for the next
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void clearCv() throws Exception {
        mivirio.cvbuilder.AppServices.getPreferences().edit().clear().commit();
        // A null means the flag had no default, so it is removed rather than set.
        if (cityByIp == null) defaults().remove("job_search_city_by_ip");
        else defaults().put("job_search_city_by_ip", cityByIp);
        // Restores the zone taken when this test instance was built, before any test changed it.
        TimeZone.setDefault(zone);
        AppServices.fetchRequestConfig.pendingState.setValue(draft);
    }

    // the job search's unsaved criteria, held once per process
    private PendingSettings draft;
    // the app's default for the city-by-IP flag, put back after the test
    private String cityByIp;

    @Before
    public void keepDraft() throws Exception {
        draft = AppServices.fetchRequestConfig.pendingState.getValue();
        // Read before any test writes the flag, so clearCv puts back the app's own default.
        cityByIp = defaults().get("job_search_city_by_ip");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> defaults() throws Exception {
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        // the instance AppServices holds (built once per process)
        return (Map<String, String>) defaults.get(AppServices.getRemoteConfig());
    }

    // stands for a fetched config; the test puts the app's default back after
    private static void remoteConfig(String key, String value) throws Exception {
        // Writes straight into the defaults map with no record of the old value; keepDraft has
        // already kept it for the one key the tests change.
        defaults().put(key, value);
    }

    @Test
    public void defaultsComeFromTheCvJobTitleAndTheCityByIp() throws Exception {
        // Set before the view model is built, so the IP lookup it starts places this machine in
        // London.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        remoteConfig("job_search_city_by_ip", "true");
        AppServices.getPreferences().edit()
            .putString(RuntimeEnvironment.getApplication().getString(R.string.career1_key_job_title), "Nurse")
            .commit();

        JobSearchViewModel viewModel = new JobSearchViewModel();
        JobSearchUiState state = viewModel.getState().getValue();
        // Waits while isReady() still returns true, for at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && state.isReady(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            state = viewModel.getState().getValue();
        }

        assertEquals("Nurse", state.getJobTitle());
        assertEquals("London", state.getCity());
        // The radius field is text, so it is compared with the limit turned into a string.
        assertEquals(String.valueOf(viewModel.getLimit()), state.getRadius());
    }

    @Test
    public void aSecondLoadKeepsTheCvJobTitleWhenNoTitleIsSaved() throws Exception {
        AppServices.getPreferences().edit()
            .putString(RuntimeEnvironment.getApplication().getString(R.string.career1_key_job_title), "Nurse")
            .commit();
        JobSearchViewModel viewModel = new JobSearchViewModel();
        for (int i = 0; i < 100 && viewModel.getState().getValue().isReady(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the screen loads the criteria again each time it starts
        viewModel.startCriteriaRefresh();
        // A fixed twenty rounds of about 50 ms each, since no state flag is checked after the
        // refresh.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("Nurse", viewModel.getState().getValue().getJobTitle());
    }

    /**
     * Collects in pre-order; EditText extends TextView, so the fields land in the same list.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Thirty rounds of idling and 50 ms sleeps, about a second and a half, before the text views
     * under the nav host are read.
     */
    private static List<TextView> screen(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        List<TextView> views = new ArrayList<>();
        collect(activity.findViewById(R.id.nav_host_fragment), views);
        return views;
    }

    /** The job search screen with these criteria typed and, when given, this country picked; then Search. */
    private static MainActivity searched(String radius, String country) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navController.navigate(R.id.nav_job_search);
        // Fills the EditText fields in their tree order with job, city and radius; a fourth
        // EditText would run past the array and throw.
        String[] typed = {"Nurse", "Leeds", radius};
        int field = 0;
        for (TextView view : screen(activity)) {
            if (view instanceof EditText) ((EditText) view).setText(typed[field++]);
        }
        // The country is picked by tapping the view whose text is its code.
        if (country != null) ViewText.find(activity.findViewById(R.id.nav_host_fragment), country).performClick();
        screen(activity);
        // Job search is the label of the search button, clicked after the typed criteria settle.
        ViewText.find(activity.findViewById(R.id.nav_host_fragment), "Job search").performClick();
        screen(activity);
        return activity;
    }

    /** Search saves the criteria the screen starts from next time, and a job found opens its advert in the browser. */
    @Test
    public void searchSavesTheCriteriaAndAJobOpensInTheBrowser() throws Exception {
        // the country picked, not the device's (US), goes to the feed
        MainActivity activity = searched("25", "GB");
        // The result row shows job, city and the picked country; clicking it starts an activity,
        // read back from the shadow.
        ViewText.find(activity.findViewById(R.id.nav_host_fragment), "Nurse · Leeds, GB").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("https://jobs.example/"));
        // the opened advert is marked as viewed
        assertNotNull(AppServices.getPreferences().getString(activity.getString(R.string.key_job_search_viewed_ids), null));

        // Leaving for the intro page and returning makes the screen load the saved criteria again.
        activity.navController.navigate(R.id.nav_intro);
        activity.navController.navigate(R.id.nav_job_search);
        List<String> shown = new ArrayList<>();
        for (TextView view : screen(activity)) {
            if (view instanceof EditText) shown.add(view.getText().toString());
        }
        assertEquals(List.of("Nurse", "Leeds", "25"), shown);
        // The picked country is shown with a check mark.
        assertNotNull(ViewText.find(activity.findViewById(R.id.nav_host_fragment), "✓ GB"));
    }

    /** A radius that is no number searches, and is saved, as the default radius. */
    @Test
    public void aRadiusThatIsNoNumberSearchesTheDefault() throws Exception {
        // With no country picked, the result row shows US.
        MainActivity activity = searched("far", null);
        assertNotNull(ViewText.find(activity.findViewById(R.id.nav_host_fragment), "Nurse · Leeds, US"));
        // The saved radius is compared with a new view model's limit; the 0 fallback applies if
        // nothing was saved.
        assertEquals(new JobSearchViewModel().getLimit(),
            AppServices.getPreferences().getInt(activity.getString(R.string.key_job_search_job_radius), 0));
    }
}
