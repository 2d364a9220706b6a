/*
 * Robolectric tests for reading a stored CV from Firestore. Each test that signs in does so
 * anonymously, writes a user document keyed by the uid, and builds a CvFirestoreRepository or
 * SaveFirestoreService over it. It then idles the main looper so write completions and listener
 * callbacks run before asserting. The reader tests cover field mapping, defaults for missing or
 * unknown values, live updates and re-targeting on refresh, while the writer test checks that
 * visibility flags merge into the stored map. The last test calls DispatchWrapper directly with a
 * completed task to check the cache and pending-write flags of the snapshot it builds.
 */
package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import mivirio.cvbuilder.R;
import unnamed.CollectionPath;
import unnamed.ContactInfoDetails;
import unnamed.CvFirestoreRepository;
import unnamed.DispatchWrapper;
import unnamed.DocKey;
import unnamed.DocumentRef;
import unnamed.EvalContext;
import unnamed.PageSize;
import unnamed.Palette;
import unnamed.ReadTime;
import unnamed.ReadTimestamp;
import unnamed.SaveFirestoreService;
import unnamed.SnapshotResult;

/** A CV kept in users/{uid} (saved on another device) is what this device reads. */
@RunWith(RobolectricTestRunner.class)
public class CvCloudReadTest {
    @Test
    public void theSignedInUsersDocumentIsReadAndFollowed() {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, and the file name comes from the same string resource the app's
        // stores read, so reader and test share one prefs file.
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // getResult() is read without waiting, so the sign-in task must already be complete here;
        // an unfinished Task throws IllegalStateException from getResult().
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        Map<String, Object> contact = new HashMap<>();
        contact.put("name", "Jane Smith");
        contact.put("email", "jane@example.com");
        Map<String, Object> career = new HashMap<>();
        career.put("company", "Acme");
        career.put("start_date", "2019");
        Map<String, Object> doc = new HashMap<>();
        doc.put("contact_info", contact);
        // The career entry goes in slot 2 while the stored count is 2, so slot 1 stays absent from
        // the document.
        doc.put("career_section_2", career);
        doc.put("num_career_sections", 2);
        doc.put("cv_template_name", "Fernando");
        doc.put("cv_page_size", "NOT_A_SIZE");
        firestore.a().document(uid).set(doc);

        // No call follows construction before the asserts, so the constructor itself starts the
        // read; its result arrives on the main looper, which the next line drains.
        CvFirestoreRepository reader = new CvFirestoreRepository(firestore, prefs, null, null, false, null, id -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reader.isCurrent());
        // ContactInfoDetails holds seven strings; the five fields absent from the stored map read
        // back as empty strings, not null, or equality would fail.
        assertEquals(new ContactInfoDetails("Jane Smith", "jane@example.com", "", "", "", "", ""), reader.getContactInfo());
        // Slot 2 maps the stored company to the first field and start_date to the sixth, with the
        // other fields empty.
        assertEquals(new ContactInfoDetails("Acme", "", "", "", "", "2019", ""), reader.getCareerSectionById(2));
        assertEquals(2, reader.getCareerSaveSections());
        // No education count is stored, so this value of 1 is the reader's default.
        assertEquals(1, reader.getEducationSaveSections());
        assertEquals(Palette.Fernando, reader.getCvTemplate());
        // An unknown stored size reads as A4.
        assertEquals(PageSize.A4, reader.getCvPageSize());
        // Without a stored visibility the address shows and the photo does not.
        assertTrue(reader.addressVisible());
        assertFalse(reader.isBooleanTrue());

        // A later write from elsewhere reaches the reader through its listener.
        Map<String, Object> update = new HashMap<>();
        update.put("personal_statement", "Buyer with ten years in retail.");
        // update() changes only the named field, so contact_info and the career section written
        // above stay in the document.
        firestore.a().document(uid).update(update);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored personal_statement surfaces as the title of the intro entry.
        assertEquals("Buyer with ten years in retail.", reader.getIntro().getTitle());

        FirebaseAuth.getInstance().signOut();
        // No looper idle runs between signOut and this check, so isCurrent must read the auth
        // state at call time rather than wait for a callback.
        assertFalse(reader.isCurrent());
    }

    // Turning one contact field's visibility on or off keeps the other stored flags.
    @Test
    public void oneVisibilityChangeKeepsTheOtherStoredFlags() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        // The stored visibility map starts with two keys, address off and photo on, and no
        // date_of_birth key.
        firestore.a().document(uid).set(Map.of("contact_info_visibility", Map.of("address", false, "photo", true)));
        // The final predicate returns true for the uid; CvSaveTest's refusing writer shows that a
        // false result leaves getUserDocRef null.
        SaveFirestoreService writer = new SaveFirestoreService(app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0),
                firestore, null, null, null, false, null, null, id -> true);

        // Adding date_of_birth must merge into the stored map: the assert below expects the
        // earlier two keys untouched next to the new one.
        writer.setDateOfBirthVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("address", false, "photo", true, "date_of_birth", true),
                firestore.a().document(uid).get().getResult().get("contact_info_visibility"));
        // Only the photo flag flips to false; address and the date_of_birth added above keep their
        // stored values.
        writer.setCvTemplateAndPhotoVisibility(Palette.Fernando, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("address", false, "photo", false, "date_of_birth", true),
                firestore.a().document(uid).get().getResult().get("contact_info_visibility"));
        FirebaseAuth.getInstance().signOut();
    }

    // After the active resume changes, a refresh follows the newly named resume document.
    @Test
    public void aRefreshAfterTheActiveResumeChangedReadsTheNewResume() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        // A one-element array gives the supplier lambda a mutable holder, because Java lambdas
        // capture only effectively final locals.
        DocumentReference[] active = {firestore.a().document(uid)};
        active[0].set(Map.of("contact_info", Map.of("name", "Jane Smith")));
        // The second resume lives in a resumes subcollection under the user document, with a
        // different name to tell the two reads apart.
        DocumentReference second = active[0].collection("resumes").document("r2");
        second.set(Map.of("contact_info", Map.of("name", "Jane Smith-Lee")));
        // The third argument supplies the document the reader follows; it is evaluated against the
        // database each time the reader picks its target.
        CvFirestoreRepository reader = new CvFirestoreRepository(firestore,
                app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0), db -> active[0], null, false, null, id -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jane Smith", reader.getContactInfo().getTitle());

        active[0] = second;
        // Reassigning the holder does nothing by itself; refresh must ask the supplier again,
        // which now returns the nested resume.
        reader.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jane Smith-Lee", reader.getContactInfo().getTitle());
        FirebaseAuth.getInstance().signOut();
    }

    /** A document read from this device's cache has pending writes only when it holds local writes. */
    @Test
    public void aCachedDocumentHasPendingWritesOnlyWithLocalWrites() {
        // The key is built from a two-segment path, users then u1.
        DocKey key = new DocKey(new CollectionPath(Arrays.asList("users", "u1")));
        ReadTime readTime = new ReadTime(new ReadTimestamp(1, 0));
        DispatchWrapper cacheRead = new DispatchWrapper(new DocumentRef(null, key), 15);

        // The input task is already complete, so then() runs synchronously with no looper.
        // EvalContext's third flag sets isFromCache and its fourth sets hasPendingWrites.
        SnapshotResult synced = (SnapshotResult) cacheRead.then(Tasks.forResult((Object) new EvalContext(key, readTime, true, false)));
        assertTrue(synced.isFromCache);
        assertFalse(synced.hasPendingWrites);

        // The same wrapper is reused with only the fourth flag changed, so hasPendingWrites
        // follows that flag alone.
        SnapshotResult edited = (SnapshotResult) cacheRead.then(Tasks.forResult((Object) new EvalContext(key, readTime, true, true)));
        assertTrue(edited.hasPendingWrites);
    }
}
