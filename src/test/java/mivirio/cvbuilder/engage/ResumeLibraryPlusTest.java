/*
 * Signs in anonymously, writes a user document to Firestore, installs a Plus purchase and opens
 * MainActivity. It then creates a resume through the activity's repository and clicks the header's
 * resume switcher. The test waits until the switcher shows the new resume's name and checks that
 * no started activity carries the purchase-screen extra. The finally block sets the active resume
 * back to "default" and deletes every listed resume and the user document while still signed in.
 * Only then does it sign out, invalidate the record store's cache, restore the customer info and
 * the preferences, and settle.
 */
package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.Plus;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import unnamed.BlankResume;
import unnamed.LibraryEntry;
import unnamed.ResumeLibraryRepository;

/**
 * Past the MultiResume paywall: a signed-in Plus user's drawer header opens the resume library, which
 * loads the account's resumes and names the active one. It runs in a Robolectric sandbox of its own, as
 * PlusMemberPageTest does (the reason is written there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.revenuecat.purchases")
public class ResumeLibraryPlusTest {

    /** The app's start-up work in this process (the store's first customer-info refresh) finishes first. */
    @Before
    public void startUp() throws InterruptedException {
        settle();
    }

    @Test
    public void aPlusUsersHeaderOpensTheLibraryAndNamesTheActiveResume() throws Exception {
        SharedPreferences prefs = AppServices.getPreferences();
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        FirebaseFirestore firestore = AppServices.getFirestore();
        Purchases purchases = Purchases.getSharedInstance();
        CustomerInfo unpaid = Plus.paid();
        // getResult is called immediately, so the sign-in task must already be complete; if it is
        // not, getResult throws IllegalStateException.
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        firestore.collection("users").document(uid).set(new HashMap<>(Map.of("personal_statement", "Buyer with ten years in retail.")));
        // Stays null until MainActivity is built, so an earlier failure skips the resume cleanup
        // in finally.
        ResumeLibraryRepository library = null;
        try {
            settle();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            library = activity.getResumeRepository();
            // A final copy for the lambda, because library is reassigned and cannot be captured.
            ResumeLibraryRepository resumes = library;
            // createResume is a suspend function; runBlocking waits until it has finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> resumes.createResume("Sales CV", BlankResume.INSTANCE, c));

            TextView switcher = activity.getNavHeaderView().findViewById(R.id.nav_header_resume_switcher);
            switcher.performClick();
            // Polls up to 50 settles of about 200 ms each and stops as soon as the switcher shows
            // the name. The assertion below reports it if the name never appears.
            for (int i = 0; i < 50 && !"Sales CV".contentEquals(switcher.getText()); i++) settle();

            assertEquals("Sales CV", switcher.getText().toString());
            // Drains every started intent; none of them may carry the purchase-screen type extra.
            for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
                assertNull(started.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
            }
        } finally {
            if (library != null) {
                // Reset before the deletes so the active id does not point at a deleted resume.
                library.setActiveResumeId("default");
                ResumeLibraryRepository resumes = library;
                // Lists the account's resumes and deletes each document under the user's resumes
                // collection by its id.
                for (Object entry : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> resumes.listResumes(c))) {
                    firestore.collection("users").document(uid).collection("resumes").document(((LibraryEntry) entry).getId()).delete();
                }
            }
            firestore.collection("users").document(uid).delete();
            FirebaseAuth.getInstance().signOut();
            // The app's sign-out drops the signed-in CV holder's document and listener; the bare sign-out does not.
            AppServices.getWeakRecordStore().invalidateCache();
            purchases.setCustomerInfo(unpaid);
            restore(prefs, kept);
            settle();
        }
    }

    /**
     * Delegates to PrefsBackup.putBack, which writes the snapshot taken at the start back into the
     * preferences.
     */
    private static void restore(SharedPreferences prefs, Map<String, ?> kept) {
        PrefsBackup.putBack(prefs, kept);
    }

    /**
     * Ten rounds of idling with 20 ms sleeps, about 200 ms per call.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
