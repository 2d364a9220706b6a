/*
 * Drives the keep-the-local-CV sign-in across MainActivity, the FirebaseUI sign-in screen,
 * AuthRequestHandlerActivity and LauncherActivity. The sign-in screen itself is never run: the
 * test signs in directly and delivers that screen's result. waitFor polls in real time between
 * steps, because the saves and Firestore writes run on worker threads. signInFromTheHeader and
 * assertTheAccountHoldsTheLocalCv are shared by the two sign-in tests; the cancel test walks the
 * same start by hand and then restarts the app. The @After method resets every shared store.
 */
package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;
import unnamed.ContactInfoDetails;

/**
 * Keeping the local CV: with nobody signed in, the drawer header's "Sign in" saves the local CV
 * aside and opens the sign-in screen; after signing in there (to an account holding its own CV, once the
 * user chose this device's CV in the request's dialog), the account holds it and the app goes on at the
 * launcher. Backing out of the sign-in screen leaves no pending sign-in behind, so the next start goes
 * on to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCvSignInTest {

    /**
     * Runs after every test, whether it passed or failed, because AppServices' stores live across
     * tests. The token store is emptied through replace with its current record, and preferences
     * are cleared last with a synchronous commit.
     */
    @After
    public void signOut() {
        AppServices.getTokenStore().replace(AppServices.getTokenStore().current(), null);
        AppServices.getUserStore().reset();
        AppServices.pendingSink = null;
        AppServices.fetchRequestConfig.setLoading(false);
        FirebaseAuth.getInstance().signOut();
        AppServices.getPreferences().edit().clear().commit();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Real time: the saves and the on-device Firestore write files on worker threads.
        // Asked once a round and never again: a question that takes a started screen off the list says no the second time.
        boolean ok = done.getAsBoolean();
        // At most 2400 rounds of 25 ms sleep, about a minute of real time, each advancing the main
        // looper by 5 ms. ok is read before the loop, so a condition that already holds returns at
        // once.
        for (int i = 0; i < 2400 && !ok; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            ok = done.getAsBoolean();
        }
        // Fails with the given message when the condition never held.
        assertFalse(what, !ok);
    }

    /**
     * Signs in from the drawer header with the account the e-mail names (its document holding accountCv
     * when that is not null) and starts the sign-in request that follows; returns its screen.
     */
    private static AuthRequestHandlerActivity signInFromTheHeader(String email, Map<String, Object> accountCv) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.nav_header_sign_into_app).performClick();

        // The local CV is saved aside, then FirebaseUI's sign-in screen opens.
        ShadowActivity shadow = shadowOf(activity);
        // A one-element array lets the lambda store the intent it finds, since lambdas capture
        // only effectively final locals.
        Intent[] signInScreen = new Intent[1];
        waitFor("no sign-in screen opened", () -> {
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) signInScreen[0] = started.intent;
            return signInScreen[0] != null;
        });
        assertEquals(KickoffActivity.class.getName(), signInScreen[0].getComponent().getClassName());
        // A pending sign-in record must exist once the sign-in screen has been started for a
        // result.
        assertNotNull(AppServices.getTokenStore().current());
        // The sign-in screen's own start (for a result) is in the started list too: dropped here.
        shadow.clearNextStartedActivities();

        // The user signs in there.
        String uid = FirebaseAuth.getInstance().signInWithCredential(new AuthCredential("password", email) { }).getResult().getUser().getUid();
        // The account's CV document is written before the result is delivered, so the request
        // finds an account that already holds a CV.
        if (accountCv != null) AppServices.getFirestore().collection("users").document(uid).set(accountCv);
        // The IdpResponse's second argument is true only when no account document was written,
        // which is the new-account case.
        shadow.receiveResult(signInScreen[0], Activity.RESULT_OK, new IdpResponse(null, accountCv == null, null).toIntent());
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first intent found, because each read
        // removes it.
        waitFor("the sign-in result started no request", () -> (started[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(AuthRequestHandlerActivity.class.getName(), started[0].getComponent().getClassName());
        // The handler is built from the started intent, so it runs the request that the editor
        // asked for.
        return Robolectric.buildActivity(AuthRequestHandlerActivity.class, started[0]).setup().get();
    }

    /** The request goes on at the launcher and the account (then deleted) holds the local CV. */
    private static void assertTheAccountHoldsTheLocalCv(AuthRequestHandlerActivity handler) throws Exception {
        Intent[] next = new Intent[1];
        waitFor("the sign-in request opened no screen", () -> (next[0] = shadowOf(handler).getNextStartedActivity()) != null);
        assertEquals(LauncherActivity.class.getName(), next[0].getComponent().getClassName());
        String uid = AppServices.getCurrentUserId();
        // Read straight away: by the time the handler has moved on to the launcher, the document
        // must already hold the transferred CV.
        Map<String, Object> account = AppServices.getFirestore().collection("users").document(uid).get().getResult().getData();
        // The name must be the local CV's, not the one the account held before.
        assertEquals("Ann Local", ((Map<?, ?>) account.get("contact_info")).get("name"));
        assertEquals(null, AppServices.getTokenStore().current());
        // Deleted so this account's document does not carry into later tests that use the same
        // on-device store.
        AppServices.getFirestore().collection("users").document(uid).delete();
    }

    @Test
    public void anAccountWithItsOwnCvSignedInFromTheHeaderKeepsTheLocalCvTheUserChose() throws Exception {
        FirebaseAuth.getInstance().signOut();
        // Stores the contact details of the local CV that the sign-in must carry over to the
        // account.
        AppServices.getCrashReporter().saveContactInfo(new ContactInfoDetails("Ann Local", "ann@example.org", "0123 456", "", "", "", ""));
        // This account starts with contact_info of its own, so the request has two CVs to choose
        // between.
        AuthRequestHandlerActivity handler = signInFromTheHeader("bob@example.org",
                Collections.<String, Object>singletonMap("contact_info", Collections.singletonMap("name", "Bob Account")));
        // The account holds a CV of its own: the request asks which CV to keep.
        String keepLocal = handler.getString(R.string.sign_in_cv_choice_local);
        Button[] local = new Button[1];
        // Re-read each round: the dialog may appear late, and only a showing dialog whose positive
        // button reads the keep-local text counts.
        waitFor("the sign-in request asked no CV choice", () -> {
            AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            local[0] = choice != null && choice.isShowing() ? choice.getButton(AlertDialog.BUTTON_POSITIVE) : null;
            return local[0] != null && keepLocal.equals(local[0].getText().toString());
        });
        // The positive button keeps this device's CV, as its label checked above says.
        local[0].performClick();
        assertTheAccountHoldsTheLocalCv(handler);
    }

    @Test
    public void aNewAccountSignedInFromTheHeaderTakesTheLocalCvWithoutAsking() throws Exception {
        FirebaseAuth.getInstance().signOut();
        AppServices.getCrashReporter().saveContactInfo(new ContactInfoDetails("Ann Local", "ann@example.org", "0123 456", "", "", "", ""));
        // The new account has no document yet: the transfer makes it, with no CV choice to ask.
        assertTheAccountHoldsTheLocalCv(signInFromTheHeader("ann.new@example.org", null));
    }

    @Test
    public void aSignInCancelledFromTheHeaderLeavesNoPendingSignInForTheNextStart() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        AppServices.getCrashReporter().saveContactInfo(new ContactInfoDetails("Ann Local", "ann@example.org", "0123 456", "", "", "", ""));
        // A controller rather than just the activity, so the test can pause, resume and finally
        // destroy the editor.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.nav_header_sign_into_app).performClick();
        ShadowActivity shadow = shadowOf(main.get());
        Intent[] signInScreen = new Intent[1];
        waitFor("no sign-in screen opened", () -> {
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) signInScreen[0] = started.intent;
            return signInScreen[0] != null;
        });
        // Drops the sign-in screen's own start from the list, so later reads see only new starts.
        shadow.clearNextStartedActivities();

        // The user backs out of the sign-in screen; the sign-in request that follows settles the record.
        main.pause();
        // RESULT_CANCELED with no data is the result of backing out of the sign-in screen.
        shadow.receiveResult(signInScreen[0], Activity.RESULT_CANCELED, null);
        main.resume();
        Intent[] started = new Intent[1];
        waitFor("the cancelled sign-in started no request", () -> (started[0] = shadow.getNextStartedActivity()) != null);
        AuthRequestHandlerActivity handler = Robolectric.buildActivity(AuthRequestHandlerActivity.class, started[0]).setup().get();
        // The pending record must be gone after the handler has run, before the handler's next
        // screen is read.
        waitFor("the pending sign-in stayed", () -> AppServices.getTokenStore().current() == null);
        Intent[] fromHandler = new Intent[1];
        waitFor("the handler stayed blank", () -> (fromHandler[0] = shadowOf(handler).getNextStartedActivity()) != null);
        assertEquals(LauncherActivity.class.getName(), fromHandler[0].getComponent().getClassName());

        // The app is closed and started again: the launcher goes on to the editor.
        main.pause().stop().destroy();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor("the launcher opened nothing", () -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        // With no pending record left, the launcher goes on to the editor.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
