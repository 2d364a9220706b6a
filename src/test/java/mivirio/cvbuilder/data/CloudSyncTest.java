/*
 * Runs signed-in flows against Firebase Auth and Firestore through the AppServices singletons: the
 * launcher routing to MainActivity, an intro saved through CvMenuController, paywall and tooltip
 * records, the resume scan reading the account's CV, and the attributes set on RevenueCat's
 * Purchases. signedInAccount signs in anonymously and returns that user's users/{uid} document,
 * and every test ends in signOut, so the next sign-in meets neither an old document nor cached
 * state. Tests that touch SharedPreferences copy them first and restore them with
 * PrefsBackup.putBack. The polling loops pair looper idling with short sleeps because the awaited
 * result does not come from main-looper work alone.
 */
package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.revenuecat.purchases.Purchases;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;
import unnamed.ContactInfoDetails;
import unnamed.CvMenuController;

/**
 * For a signed-in user the launcher loads the account's CV document, and what the editor saves
 * afterwards is written to users/{uid} in Firestore and read back from there.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /** An anonymous user signed in, and the account document users/{uid} of that user. */
    private static DocumentReference signedInAccount() {
        // getResult is read at once, so the sign-in task must already be complete here;
        // Task.getResult throws IllegalStateException otherwise.
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        return AppServices.getFirestore().collection("users").document(uid);
    }

    private static void signOut(DocumentReference account) {
        // The delete is not awaited; the sign-out and cache drop follow straight away.
        account.delete();
        FirebaseAuth.getInstance().signOut();
        // AppServices' CvFirestoreRepository outlives this test: the document, listener and
        // loaded flag it holds for this user are dropped, as the app's sign-out does.
        AppServices.getWeakRecordStore().invalidateCache();
    }

    @Test
    public void savedIntroGoesToTheAccountDocumentAndReadsBack() throws Exception {
        SharedPreferences prefs = AppServices.getPreferences();
        // A copy of every pref taken before the launcher and editor write anything, for putBack in
        // finally.
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        DocumentReference account = signedInAccount();
        // A one-field document, so the account already exists when the launcher looks for it.
        account.set(Collections.singletonMap("time_first_seen", Timestamp.now()));
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            Intent next = null;
            // Up to 500 rounds of 10 ms, about five seconds, until the launcher has started its
            // next activity.
            for (int i = 0; i < 500 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(launcher).getNextStartedActivity();
                Thread.sleep(10);
            }
            assertNotNull("the launcher opened no screen", next);
            // For a signed-in user with an account document, the launcher must route to
            // MainActivity.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            CvMenuController menu = AppServices.fetchRequest;
            // Only the first field carries the intro text; the other six are empty strings.
            menu.onSectionStarted(MenuType.INTRO, new ContactInfoDetails("Site engineer who delivers bridges on time.", "", "", "", "", "", ""));
            shadowOf(Looper.getMainLooper()).idle();

            // The text must be both in the document's personal_statement field and in the intro
            // the repositories read back, so the read follows the write.
            assertEquals("Site engineer who delivers bridges on time.", account.get().getResult().getString("personal_statement"));
            assertEquals("Site engineer who delivers bridges on time.", menu.getRepositories().getPreferences().getIntro().getTitle());
        } finally {
            signOut(account);
            PrefsBackup.putBack(prefs, kept);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // What a signed-in user does in the editor shell lands in the account document, which is what the
    // session's reader and a fresh start read back: the paywall opened from the drawer
    // (paywalls_viewed_count) and the tapped "View CV" tooltip (tooltip_view_cv_seen).
    @Test
    public void aSignedInUsersPaywallImpressionAndSeenTooltipReachTheAccountDocument() throws Exception {
        SharedPreferences prefs = AppServices.getPreferences();
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        DocumentReference account = signedInAccount();
        account.set(Collections.singletonMap("time_first_seen", Timestamp.now()));
        try {
            // Refreshed before MainActivity starts, so the store follows this newly signed-in
            // user.
            AppServices.getWeakRecordStore().refresh();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The latest popup is expected to be the View CV tooltip; clicking its content view
            // must record tooltip_view_cv_seen.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
            activity.findViewById(R.id.nav_get_pro).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Opening the paywall from the drawer means starting SuperPurchaseActivity.
            assertEquals(SuperPurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Firestore returns whole numbers as Long, hence 1L, while the store's getter returns
            // an int.
            assertEquals(1L, account.get().getResult().get("paywalls_viewed_count"));
            assertEquals(1, AppServices.getWeakRecordStore().getPaywallsViewedCount());
            assertEquals(true, account.get().getResult().get("tooltip_view_cv_seen"));
            assertTrue(AppServices.getWeakRecordStore().isTooltipViewCvShown());
        } finally {
            signOut(account);
            PrefsBackup.putBack(prefs, kept);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The resume scan of a signed-in user checks the CV the account document holds.
    @Test
    public void aSignedInUsersResumeScanChecksTheAccountsCv() throws Exception {
        DocumentReference account = signedInAccount();
        Map<String, Object> contact = new HashMap<>();
        contact.put("name", "Ann Lee");
        contact.put("email", "ann@example.com");
        contact.put("mobile", "07700900123");
        Map<String, Object> cv = new HashMap<>();
        cv.put("contact_info", contact);
        // One career and one education entry in the slot-numbered form career_section_N and
        // education_section_N.
        cv.put("career_section_1", Map.of("company", "Tyne Shipyard", "job_title", "Welder", "start_date", "04/2014", "end_date", "Present"));
        cv.put("education_section_1", Map.of("institution", "Tyne College", "qualification", "NVQ Welding", "start_date", "09/2012", "end_date", "06/2014"));
        cv.put("personal_statement", "Welder with ten years in shipyards.");
        cv.put("key_skills", "MIG welding");
        cv.put("interests", "Hiking");
        account.set(cv);
        try {
            // Refreshed after the document is written, so the store follows this account and its
            // new contents.
            AppServices.getWeakRecordStore().refresh();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ResumeScanComposeFragment fragment = new ResumeScanComposeFragment();
            // commitNow attaches the fragment synchronously, so requireView is valid straight
            // after.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // This text appears when the scan finds nothing to complain about in the complete CV.
            String noIssues = activity.getString(R.string.resume_scan_recruiter_tips_no_issues);
            // Up to 200 rounds, each moving the looper clock on 300 ms and sleeping 50 ms, so both
            // delayed posts and background work get time.
            for (int i = 0; i < 200 && ViewText.find(fragment.requireView(), noIssues) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                Thread.sleep(50);
            }
            assertNotNull(ViewText.find(fragment.requireView(), noIssues));
        } finally {
            signOut(account);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Once the store has answered at start-up, the user's monetization attributes go to RevenueCat
    @Test
    public void theStartSendsTheUserAttributesToRevenueCat() throws Exception {
        // The loop keeps reading this same map, for up to 100 rounds of 20 ms, until
        // monetization_tier appears in it.
        Map<String, String> attributes = Purchases.getSharedInstance().getAttributes();
        for (int i = 0; i < 100 && !attributes.containsKey("monetization_tier"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Attributes map strings to strings, so the flag is stored as the text "false".
        assertEquals("false", attributes.get("hit_cv_download_limit"));
        // Only the presence of device_category is checked, not its value.
        assertTrue(attributes.containsKey("device_category"));
    }
}
