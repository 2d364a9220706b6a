/*
 * Checks that opening the intro page from MainActivity's navigation view fills the job search
 * repository's LRU cache with a search for the CV's job title and city, first from the local
 * preferences and then from a signed-in account's Firestore document. Each test empties that cache
 * before and after under the repository's lock and sets the talent-feed default to true;
 * afterwards the flag's old default is put back and the preferences are cleared.
 */
package mivirio.cvbuilder.career;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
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

/** A free user's editor page (not Contact) prefetches the banner's recommended jobs for the CV's job title. */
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
        // The same lock prefetchOnIntro holds while it reads the cache.
        synchronized (repository.getLock()) {
            repository.getLruCache().clear();
        }
    }

    @After
    public void clearCv() throws Exception {
        // A flag that had no default is removed, not set to null.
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map.Entry<SearchKey, Pair<Long, TalentFeedResult>> cached = prefetchOnIntro(activity);
        // The app is still on the intro page: the jobs were fetched without opening the job
        // search.
        assertEquals(R.id.nav_intro, activity.navController.getCurrentDestination().getId());
        // The cache key holds the title and city in lower case, "Nurse" and "London" becoming
        // "nurse" and "london".
        assertEquals("nurse", cached.getKey().getTitle());
        assertEquals("london", cached.getKey().getCity());
        // The cast assumes the feed answered with a SearchResult; any other TalentFeedResult fails
        // the test here.
        TalentJob job = ((SearchResult) cached.getValue().getSecond()).getJobs().get(0).job;
        assertEquals("Nurse", job.title);
        // The URL is the failure message, so a mismatch shows the address the feed returned.
        assertTrue(job.url, job.url.startsWith("https://jobs.example/"));
    }

    // A signed-in user's job title is read from the account document through the career key
    // (CvFirestoreRepository.getStringByKey parses the key's value, CVBuilder2_Career_Career1JobTitle).
    @Test
    public void aSignedInUsersJobTitleComesFromTheAccountDocument() throws Exception {
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        DocumentReference account = AppServices.getFirestore().collection("users").document(uid);
        Map<String, Object> cv = new HashMap<>();
        // career_section_1 is a nested map holding job_title, so the title sits one level down.
        cv.put("career_section_1", Collections.singletonMap("job_title", "Welder"));
        cv.put("job_search_city", "Leeds");
        account.set(cv);
        remoteConfigDefaults().put("talent_feed_enabled", "true");
        try {
            // Refreshes the store so the MainActivity built next sees the account just written.
            AppServices.getWeakRecordStore().refresh();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // "Welder" from the document reaches the cache key as "welder".
            assertEquals("welder", prefetchOnIntro(activity).getKey().getTitle());
        } finally {
            // The cleanup runs even when an assertion fails, so the document, sign-in and cached
            // store do not carry into other tests; the final idle runs any main-looper work left
            // queued.
            account.delete();
            FirebaseAuth.getInstance().signOut();
            AppServices.getWeakRecordStore().invalidateCache();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Idles the main looper so start-up work finishes, requires the cache to be empty so anything
     * found came from the click, then clicks Intro and polls up to 100 times with 50 ms sleeps,
     * about five seconds, returning the first cache entry or failing with "nothing was
     * prefetched".
     */
    private static Map.Entry<SearchKey, Pair<Long, TalentFeedResult>> prefetchOnIntro(MainActivity activity) throws Exception {
        JobSearchRepository repository = AppServices.getJobSearchRepository();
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
        assertNotNull("nothing was prefetched", cached);
        return cached;
    }
}
