package mivirio.cvbuilder.career;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import server.StubServer;
import kotlin.Pair;
import unnamed.JobSearchRepository;
import unnamed.SearchKey;
import unnamed.SearchResult;
import unnamed.TalentFeedResult;
import unnamed.TalentJob;

/** Job 34: a free user's editor page (not Contact) prefetches the banner's recommended jobs for the CV's job title. */
@RunWith(RobolectricTestRunner.class)
public class JobBannerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> remoteConfigDefaults() throws Exception {
        // the instance AppServices holds (built once per process); a put stands for a fetched config
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        return (Map<String, String>) defaults.get(AppServices.getRemoteConfig());
    }

    // the app's default for the talent-feed flag, put back after the test
    private String talentFeed;

    @Before
    public void keepFlag() throws Exception {
        talentFeed = remoteConfigDefaults().get("talent_feed_enabled");
        // with the feed on by default, other tests' job searches are cached here too
        JobSearchRepository repository = AppServices.getJobSearchRepository();
        synchronized (repository.getLock()) {
            repository.getLruCache().clear();
        }
    }

    @After
    public void clearCv() throws Exception {
        if (talentFeed == null) remoteConfigDefaults().remove("talent_feed_enabled");
        else remoteConfigDefaults().put("talent_feed_enabled", talentFeed);
        AppServices.getPreferences().edit().clear().commit();
        JobSearchRepository repository = AppServices.getJobSearchRepository();
        synchronized (repository.getLock()) {
            repository.getLruCache().clear();
        }
    }

    @Test
    public void editorPagePrefetchesJobsForTheCvJobTitle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppServices.getPreferences().edit()
            .putString(app.getString(R.string.career1_key_job_title), "Nurse")
            .putString(app.getString(R.string.key_job_search_job_city), "London")
            .commit();
        remoteConfigDefaults().put("talent_feed_enabled", "true");
        JobSearchRepository repository = AppServices.getJobSearchRepository();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository.getLruCache().isEmpty());

        find(activity.getNavigationView(), "Intro").performClick();
        Map.Entry<SearchKey, Pair<Long, TalentFeedResult>> cached = null;
        for (int i = 0; i < 100 && cached == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (repository.getLock()) {
                if (!repository.getLruCache().isEmpty()) cached = repository.getLruCache().entrySet().iterator().next();
            }
        }
        assertEquals(R.id.nav_intro, activity.navController.getCurrentDestination().getId());
        assertEquals("nurse", cached.getKey().getTitle());
        assertEquals("london", cached.getKey().getCity());
        TalentJob job = ((SearchResult) cached.getValue().getSecond()).getJobs().get(0).job;
        assertEquals("Nurse", job.title);
        assertTrue(job.url, job.url.startsWith("https://jobs.example/"));
    }
}
