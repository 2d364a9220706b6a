/*
 * Robolectric tests for the save path. The same CV values go through SharedPreferencesCvStore into
 * SharedPreferences and through SaveFirestoreService into the signed-in user's Firestore document,
 * and a fresh CvFirestoreRepository then reads them back. setUp builds both sinks over one prefs
 * file, and signInWithAccountDocument creates the user document before any section is saved.
 * userDocument and reader idle the main looper so pending writes and listener callbacks finish
 * before a test reads. Further tests cover a signed-out or refusing user, a hosted-CV upload whose
 * document write fails, and the CV photo's upload, deletion and absence; the storage callbacks are
 * polled for because they finish off the main looper.
 */
package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.R;
import unnamed.ContactInfoDetails;
import unnamed.CvFirestoreRepository;
import unnamed.LayoutOptions;
import unnamed.ProfileSettingsSink;
import unnamed.SaveFirestoreService;
import unnamed.SectionIndexProvider;
import unnamed.SharedPreferencesCvStore;

/** A CV value the editor saves lands in prefs and in users/{uid}, and reads back from there. */
@RunWith(RobolectricTestRunner.class)
public class CvSaveTest {
    /**
     * Set up again before each test by setUp; all four fields share the one prefs file.
     */
    private Context app;
    private SharedPreferences prefs;
    private SharedPreferencesCvStore store;
    private SaveFirestoreService firestoreService;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        // Writes go straight to prefs, so the prefs asserts below need no looper idle.
        store = new SharedPreferencesCvStore(prefs, new SectionIndexProvider());
        // The predicate returning true for any uid lets this writer get a user document reference;
        // the refusing writer later returns false.
        firestoreService = new SaveFirestoreService(prefs, FirebaseFirestore.getInstance(), null, null, null, false, null, null, uid -> true);
    }

    private String signInWithAccountDocument() throws Exception {
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        HashMap<String, Object> account = new HashMap<>();
        account.put("lifecycle_is_first_start", true);
        // runBlocking bridges the suspend upload to Java: the lambda receives the continuation and
        // the call blocks until the account document is written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> firestoreService.uploadAccountDataAndWait(account, cont));
        return uid;
    }

    /**
     * Idles the looper first so queued writes land, then reads at once. getData() returns null
     * when the document does not exist, which the refusing-user test relies on.
     */
    private Map<String, Object> userDocument(String uid) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        DocumentSnapshot snapshot = FirebaseFirestore.getInstance().a().document(uid).get().getResult();
        return snapshot.getData();
    }

    private CvFirestoreRepository reader() throws Exception {
        // Built over the same prefs as the writers, so values the reader takes from prefs, such as
        // a chosen slot, match what the test stored.
        CvFirestoreRepository reader = new CvFirestoreRepository(FirebaseFirestore.getInstance(), prefs, null, null, false, null, uid -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    @Test
    public void contactDetailsReachPrefsAndTheUserDocumentAndReadBack() throws Exception {
        String uid = signInWithAccountDocument();
        ContactInfoDetails contact = new ContactInfoDetails("Jane Smith", "jane@example.com", "0123 456", "1 High St", "1990-02-01", "", "");
        // Both sinks share the ProfileSettingsSink interface, so one loop sends identical calls to
        // prefs and to Firestore.
        for (ProfileSettingsSink sink : Arrays.<ProfileSettingsSink>asList(store, firestoreService)) {
            sink.saveContactInfo(contact);
            // The personal statement travels as a ContactInfoDetails with its text in the first
            // field and the rest empty.
            sink.setPersonalStatement(new ContactInfoDetails("Buyer with ten years in retail.", "", "", "", "", "", ""));
        }

        assertEquals("Jane Smith", prefs.getString(app.getString(R.string.contact_key_name), null));
        assertEquals("Buyer with ten years in retail.", prefs.getString(app.getString(R.string.intro_key), null));
        Map<?, ?> stored = (Map<?, ?>) userDocument(uid).get("contact_info");
        // The third contact field is stored in Firestore under the key mobile.
        assertEquals("0123 456", stored.get("mobile"));

        CvFirestoreRepository reader = reader();
        assertTrue(reader.isCurrent());
        // Comparing the whole object shows that all seven contact fields round-trip through the
        // document, not just the name.
        assertEquals(contact, reader.getContactInfo());
        assertEquals("Buyer with ten years in retail.", reader.getIntro().getTitle());
    }

    @Test
    public void careerEntriesGoToTheirSlotsAndTheCountIsKept() throws Exception {
        String uid = signInWithAccountDocument();
        ContactInfoDetails first = new ContactInfoDetails("Acme", "Buyer", "Bought things", "Led a team", "", "2019", "2021");
        ContactInfoDetails third = new ContactInfoDetails("Initech", "Analyst", "", "", "", "2021", "");
        // Each pair is an entry and its slot: slots 1 and 3 are written and slot 2 is left
        // untouched.
        List<Pair<ContactInfoDetails, Integer>> entries = Arrays.asList(new Pair<>(first, 1), new Pair<>(third, 3));
        boolean[] done = new boolean[2];
        // The last argument, 3, becomes the stored section count; the lambda is the completion
        // callback, recorded in done.
        store.saveCareerSections(entries, () -> { done[0] = true; return kotlin.Unit.INSTANCE; }, 3);
        firestoreService.saveCareerSections(entries, () -> { done[1] = true; return kotlin.Unit.INSTANCE; }, 3);

        assertEquals("Initech", prefs.getString(app.getString(R.string.career3_key_company), null));
        assertEquals("2019", prefs.getString(app.getString(R.string.career1_key_start_date), null));
        assertEquals(3, prefs.getInt(app.getString(R.string.career_save_sections), 0));
        Map<String, Object> doc = userDocument(uid);
        assertEquals("Analyst", ((Map<?, ?>) doc.get("career_section_3")).get("job_title"));
        CvFirestoreRepository reader = reader();
        assertEquals(first, reader.getCareerSectionById(1));
        assertEquals(3, reader.getCareerSaveSections());
        // By now both callbacks have run; the Firestore one at the latest during the looper idles
        // in userDocument and reader.
        assertTrue(done[0] && done[1]);

        // A null count keeps the stored one.
        store.saveCareerSections(Arrays.asList(new Pair<>(first, 2)), () -> kotlin.Unit.INSTANCE, null);
        // The stored count is still 3 even though slot 2 was just written, since only a non-null
        // count replaces it.
        assertEquals(3, prefs.getInt(app.getString(R.string.career_save_sections), 0));
    }

    @Test
    public void theChosenSlotDecidesWhereOneEntryIsSaved() throws Exception {
        String uid = signInWithAccountDocument();
        // The single-entry save takes its slot from this prefs value, so the entry lands in slot 2
        // instead of slot 1.
        prefs.edit().putInt(app.getString(R.string.education_key_chosen_section), 2).apply();
        ContactInfoDetails school = new ContactInfoDetails("City College", "BSc", "First", "Economics", "", "2015", "2018");
        store.saveEducationSection(school);
        firestoreService.saveEducationSection(school);

        assertEquals("City College", prefs.getString(app.getString(R.string.edu2_key_institution), null));
        // Slot 1 stays empty, showing the entry was not also written to the first slot.
        assertNull(prefs.getString(app.getString(R.string.edu1_key_institution), null));
        assertEquals("BSc", ((Map<?, ?>) userDocument(uid).get("education_section_2")).get("qualification"));
        // The reader resolves the chosen section from the same prefs value and finds the Firestore
        // entry in slot 2.
        assertEquals(school, reader().getEducationChosenSection());
    }

    @Test
    public void aSignedOutOrRefusedUserWritesNothingToFirestore() throws Exception {
        FirebaseAuth.getInstance().signOut();
        boolean[] failed = new boolean[1];
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("interests", "Chess");
        // With no user the failure callback fires during the call: the assert below runs without
        // idling the looper.
        firestoreService.saveMultipleToDoc(fields, null, () -> { failed[0] = true; return kotlin.Unit.INSTANCE; });
        assertTrue(failed[0]);

        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        SaveFirestoreService refusing = new SaveFirestoreService(prefs, FirebaseFirestore.getInstance(), null, null, null, false, null, null, id -> false);
        // A predicate returning false leaves no document reference even while signed in.
        assertNull(refusing.getUserDocRef());
        // Nothing created the document, so its data reads as null.
        assertNull(userDocument(uid));
    }

    @Test
    public void aHostedCvWhoseDocumentWriteFailsIsTakenOffline() throws Exception {
        // Signed in without a user document: the PDF uploads, the hosted-CV fields can't be written.
        FirebaseAuth.getInstance().signInAnonymously();
        File pdf = new File(app.getFilesDir(), app.getString(R.string.file_name_pdf_cv));
        // Three bytes at the CV PDF path are enough for the upload to find a file.
        Files.write(pdf.toPath(), new byte[]{1, 2, 3});
        boolean[] failed = new boolean[1];
        firestoreService.uploadCvForHosting("orphan", new LayoutOptions(true, true, true), true, null, () -> {
            failed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        // The storage work finishes on other threads and posts back, so the test polls for up to
        // 200 rounds of 10 ms (about 2 s), idling the main looper each round.
        for (int i = 0; i < 200 && !failed[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failed[0]);
        // Storage objects show up as files under firebase-storage in the files dir; after the
        // failure the public copy is gone.
        assertFalse(new File(app.getFilesDir(), "firebase-storage/public-resumes/orphan.pdf").exists());
        // Removes the file so later tests do not find a PDF left behind.
        pdf.delete();
    }

    @Test
    public void theCvPhotoIsUploadedBesideTheUserDocumentAndDeletedWithIt() throws Exception {
        String uid = signInWithAccountDocument();
        // getPhotoFile gives the local path the upload reads; the test writes three bytes there.
        File photo = firestoreService.getPhotoFile();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        boolean[] done = new boolean[1];
        firestoreService.saveCvPhoto(() -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        }, false);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        File stored = new File(app.getFilesDir(), "firebase-storage/users/" + uid + "/profilePicture.png");
        // The stored object sits under the user's uid and keeps all three bytes.
        assertEquals(3, stored.length());

        // Deleting while signed in returns true and removes both the local file and the stored
        // object.
        assertTrue(firestoreService.deleteProfilePicture());
        assertFalse(photo.exists());
        assertFalse(stored.exists());

        // Signed out, the photo is kept on the device only and the caller still moves on.
        FirebaseAuth.getInstance().signOut();
        Files.write(photo.toPath(), new byte[]{4});
        boolean[] skipped = new boolean[1];
        firestoreService.saveCvPhoto(() -> {
            skipped[0] = true;
            return kotlin.Unit.INSTANCE;
        }, false);
        // A single idle is enough here; with no upload to wait for, the callback runs without
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(skipped[0]);
        // Signed out, deletion reports false and the local file stays.
        assertFalse(firestoreService.deleteProfilePicture());
        assertTrue(photo.exists());
    }

    @Test
    public void aMissingCvPhotoFailsTheUploadWithoutReportingItSaved() throws Exception {
        signInWithAccountDocument();
        // Removing the local file makes the upload fail at its source.
        firestoreService.getPhotoFile().delete();
        boolean[] done = new boolean[1];
        firestoreService.saveCvPhoto(() -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        }, true);
        // The failure shows only as a toast, so the loop polls until one appears or about 2 s
        // pass.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.error_save_photo), ShadowToast.getTextOfLatestToast());
        // The success callback never fires, so callers do not treat the photo as saved.
        assertFalse(done[0]);
    }
}
