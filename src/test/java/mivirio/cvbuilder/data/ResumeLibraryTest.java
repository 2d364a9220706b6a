/*
 * Drives MainActivity and its ResumeLibraryRepository under Robolectric to check the library of
 * resumes kept for a signed-in user. The first test launches as a free user with the library
 * request extra and reads the started activities for the paywall, then makes the same request from
 * the drawer header. The second test signs in anonymously and seeds the user document. It then
 * walks through creating a resume, refusing a duplicate name, copying the default, renaming,
 * switching and deleting, running each suspend call to completion with runBlocking. Preferences,
 * Firestore documents and the sign-in outlive a test, so the finally block removes what was
 * written and puts the earlier preferences back.
 */
package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import unnamed.BlankResume;
import unnamed.CannotDeleteDefaultException;
import unnamed.CopiedResume;
import unnamed.CvSectionLoader;
import unnamed.DuplicateNameError;
import unnamed.LibraryEntry;
import unnamed.RenderRequest;
import unnamed.ResumeLibraryRepository;
import unnamed.SectionType;

/**
 * A free user who asks for the resume library, at launch or from the drawer header, meets the
 * MultiResume paywall; behind it, several resumes live in users/{uid}/resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeLibraryTest {

    @Test
    public void aFreeUserAskingForTheLibraryMeetsTheMultiResumePaywall() {
        Context app = RuntimeEnvironment.getApplication();
        // The extra asks MainActivity to open the library as soon as it launches.
        Intent launch = new Intent(app, MainActivity.class).putExtra("open_resume_library", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the posted main-thread work, so whatever the launch extra triggers has started its
        // activity before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Intent paywall = shadowOf(activity).getNextStartedActivity();
        // Setup may start other activities first; they are skipped until one whose component is
        // the purchase screen turns up, or until none is left.
        while (paywall != null && !SuperPurchaseActivity.class.getName().equals(paywall.getComponent().getClassName())) {
            paywall = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("MultiResume", paywall.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
        // Once handled, the request is removed from the activity's own intent, so it is not acted
        // on again.
        assertFalse(activity.getIntent().hasExtra("open_resume_library"));

        // The second way in: the switcher in the navigation header asks for the library again and
        // gets the same paywall.
        activity.getNavHeaderView().findViewById(R.id.nav_header_resume_switcher).performClick();
        assertEquals("MultiResume", shadowOf(activity).getNextStartedActivity().getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
    }

    @Test
    public void resumesAreCreatedCopiedRenamedSwitchedAndDeleted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ResumeLibraryRepository library = activity.getResumeRepository();
        FirebaseFirestore firestore = AppServices.getFirestore();
        SharedPreferences prefs = AppServices.getPreferences();
        // A copy of every preference value as it stood before the test, put back in the finally
        // block.
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        // The anonymous user's uid names the users/{uid} document that every write below goes
        // under.
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        Map<String, Object> account = new HashMap<>();
        account.put("personal_statement", "Buyer with ten years in retail.");
        // The personal statement in the account document is what the copy of the default resume
        // must carry over.
        firestore.collection("users").document(uid).set(account);
        try {
            // runBlocking runs the suspend call on this thread and waits for it; the lambda's
            // second argument is the continuation handed to the suspend function.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.createResume("Sales CV", BlankResume.INSTANCE, c));
            LibraryEntry sales = active(library);
            assertEquals("Sales CV", sales.getDisplayName());
            // Creating a resume also makes it the active one, and its id is stored under this
            // preference key.
            assertEquals(sales.getId(), prefs.getString("multi_resume_active_resume_id", null));
            // A blank resume's stored order names every section, so its CV draws them all.
            RenderRequest render = (RenderRequest) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new CvSectionLoader().loadProfileData(true, true, true, c));
            // The loaded sections must match SectionType.values() entry for entry, in declaration
            // order.
            assertEquals(Arrays.asList(SectionType.values()), render.getSections());
            try {
                // The same name with different letter case and surrounding spaces still counts as
                // a duplicate; fail() is reached only if no exception is thrown.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.createResume(" sales cv ", BlankResume.INSTANCE, c));
                fail();
            } catch (Exception e) {
                // assertSame shows the refusal is one shared error instance, not a new exception
                // each time.
                assertSame(DuplicateNameError.DUPLICATE_NAME, e);
            }

            // The default resume's contact visibility lives in this device's CV preferences.
            prefs.edit().putBoolean("contact_info_vis_dob", true).commit();
            // CopiedResume("default") builds the new resume from the default one, whose contact
            // visibility comes from the preference just committed.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.createResume("Copy", new CopiedResume("default"), c));
            // Reads back the document of the new active resume from the user's resumes
            // subcollection.
            DocumentSnapshot copy = firestore.collection("users").document(uid).collection("resumes").document(active(library).getId()).get().getResult();
            assertEquals("Buyer with ten years in retail.", copy.getString("personal_statement"));
            // The device key contact_info_vis_dob becomes the date_of_birth entry in the copy's
            // contact_info_visibility map.
            assertEquals(Boolean.TRUE, ((Map<?, ?>) copy.get("contact_info_visibility")).get("date_of_birth"));
            assertEquals("Copy", copy.getString("resume_name"));

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.renameResume(sales.getId(), "Retail CV", c));
            // Renaming does not switch resumes; reselecting the renamed one makes it active, and
            // the list then shows the new name.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.reselectResume(sales.getId(), c));
            assertEquals("Retail CV", active(library).getDisplayName());

            // Switching to the default first means the resume about to be deleted is no longer the
            // active one.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.reselectResume("default", c));
            assertTrue(active(library).isDefault());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.deleteResume(sales.getId(), c));
            // Deleting removes the resume's Firestore document, not just its entry in the list.
            assertFalse(firestore.collection("users").document(uid).collection("resumes").document(sales.getId()).get().getResult().exists());
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.deleteResume("default", c));
                fail();
            } catch (Exception e) {
                assertSame(CannotDeleteDefaultException.INSTANCE, e);
            }
        } finally {
            // Points the active id back at the default before deleting the resume documents it
            // could name.
            library.setActiveResumeId("default");
            // Every resume still listed is deleted, whatever state the test stopped in, and then
            // the user document and the sign-in go too.
            for (Object entry : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.listResumes(c))) {
                firestore.collection("users").document(uid).collection("resumes").document(((LibraryEntry) entry).getId()).delete();
            }
            firestore.collection("users").document(uid).delete();
            FirebaseAuth.getInstance().signOut();
            // The app's signed-in CV holder (AppServices' CvFirestoreRepository) still holds this
            // user's document, its listener and its "loaded" flag: the app's sign-out drops them,
            // the bare sign-out above does not, so they are dropped here as the app does.
            AppServices.getWeakRecordStore().invalidateCache();
            restore(prefs, kept);
            // Lets the main-thread work queued by the sign-out and the cache drop run before the
            // next test.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The CV preferences AppServices holds outlive this test: what they held before is put back. */
    private static void restore(SharedPreferences prefs, Map<String, ?> kept) {
        PrefsBackup.putBack(prefs, kept);
    }

    /**
     * Lists the resumes and returns the one flagged active; if none is flagged, the test fails
     * with an AssertionError.
     */
    private static LibraryEntry active(ResumeLibraryRepository library) throws Exception {
        List<?> entries = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.listResumes(c));
        for (Object entry : entries) if (((LibraryEntry) entry).isActive()) return (LibraryEntry) entry;
        throw new AssertionError("no active resume");
    }
}
