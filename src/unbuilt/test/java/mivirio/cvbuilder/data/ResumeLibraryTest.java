package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.R;
import unnamed.Analytics;
import unnamed.BlankResume;
import unnamed.CannotDeleteDefaultException;
import unnamed.CopiedResume;
import unnamed.CvFirestoreRepository;
import unnamed.LibraryEntry;
import unnamed.NotSignedInException;
import unnamed.ResumeLibraryRepository;
import unnamed.ResumeLimitReachedException;

/** Job 25: the resume library creates, copies, renames, switches and deletes resumes in users/{uid}/resumes. */
@RunWith(RobolectricTestRunner.class)
public class ResumeLibraryTest {
    private Context app;
    private SharedPreferences prefs;
    private FirebaseFirestore firestore;
    private boolean writesAllowed = true;
    private ResumeLibraryRepository library;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        firestore = FirebaseFirestore.getInstance();
    }

    private String signIn() {
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        Map<String, Object> account = new HashMap<>();
        account.put("personal_statement", "Buyer with ten years in retail.");
        firestore.a().document(uid).set(account);
        CvFirestoreRepository cv = new CvFirestoreRepository(firestore, prefs, null, null, false, null, id -> kotlin.Unit.INSTANCE);
        library = new ResumeLibraryRepository(firestore, FirebaseStorage.getInstance(), prefs, new Analytics(), app::getString,
                () -> 0, cv, id -> writesAllowed);
        return uid;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object run(Function1<Continuation, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @SuppressWarnings("unchecked")
    private LibraryEntry active() throws Exception {
        List<LibraryEntry> entries = (List<LibraryEntry>) run(c -> library.listResumes(c));
        for (LibraryEntry entry : entries) if (entry.isActive()) return entry;
        throw new AssertionError("no active resume");
    }

    @Test
    public void createRenameSwitchAndDeleteResumes() throws Exception {
        String uid = signIn();
        run(c -> library.createResume("Sales CV", BlankResume.INSTANCE, c));
        LibraryEntry sales = active();
        assertEquals("Sales CV", sales.getDisplayName());
        assertEquals(sales.getId(), prefs.getString("multi_resume_active_resume_id", null));
        DocumentSnapshot doc = firestore.a().document(uid).collection("resumes").document(sales.getId()).get().getResult();
        assertEquals("BlueClassic", doc.getString("cv_template_name"));
        assertEquals(sales.getId(), firestore.a().document(uid).get().getResult().getString("active_resume_id"));

        // The same name again gets a number.
        run(c -> library.createResume("sales cv", BlankResume.INSTANCE, c));
        assertEquals("sales cv (2)", active().getDisplayName());

        run(c -> library.renameResume(sales.getId(), "Retail CV", c));
        run(c -> library.reselectResume(sales.getId(), c));
        assertEquals("Retail CV", active().getDisplayName());

        run(c -> library.reselectResume("default", c));
        assertTrue(active().isDefault());

        run(c -> library.deleteResume(sales.getId(), c));
        assertFalse(firestore.a().document(uid).collection("resumes").document(sales.getId()).get().getResult().exists());
        assertEquals(2, ((List<?>) run(c -> library.listResumes(c))).size());
        try {
            run(c -> library.deleteResume("default", c));
            fail();
        } catch (Exception e) {
            assertSame(CannotDeleteDefaultException.INSTANCE, e);
        }
    }

    @Test
    public void aCopyTakesTheSourcesSectionsButNotItsName() throws Exception {
        String uid = signIn();
        run(c -> library.createResume("Copy of mine", new CopiedResume("default"), c));
        LibraryEntry copy = active();
        DocumentSnapshot doc = firestore.a().document(uid).collection("resumes").document(copy.getId()).get().getResult();
        assertEquals("Buyer with ten years in retail.", doc.getString("personal_statement"));
        assertEquals("Copy of mine", doc.getString("resume_name"));
    }

    @Test
    public void theLibraryHoldsTenResumesAndNeedsAWritableSignedInAccount() throws Exception {
        try {
            signIn();
            FirebaseAuth.getInstance().signOut();
            run(c -> library.createResume("CV", BlankResume.INSTANCE, c));
            fail();
        } catch (Exception e) {
            assertSame(NotSignedInException.INSTANCE, e);
        }

        String uid = signIn();
        for (int i = 0; i < 9; i++) {
            int n = i;
            run(c -> library.createResume("CV " + n, BlankResume.INSTANCE, c));
        }
        try {
            run(c -> library.createResume("One too many", BlankResume.INSTANCE, c));
            fail();
        } catch (Exception e) {
            assertSame(ResumeLimitReachedException.INSTANCE, e);
        }

        writesAllowed = false;
        try {
            run(c -> library.renameResume("default", "Main", c));
            fail();
        } catch (IllegalStateException e) {
            assertNull(firestore.a().document(uid).get().getResult().getString("default_resume_name"));
        }
    }
}
