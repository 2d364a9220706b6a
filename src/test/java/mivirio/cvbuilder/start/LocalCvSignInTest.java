package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
import unnamed.CvChoice;

/**
 * Job 9, keeping the local CV: with nobody signed in, the drawer header's "Sign in" saves the local CV
 * aside and opens the sign-in screen; after signing in there and choosing to keep the local CV, the
 * account holds it and the app goes on at the launcher. Backing out of the sign-in screen leaves no
 * pending sign-in behind, so the next start goes on to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCvSignInTest {

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Real time: the saves and the on-device Firestore write files on worker threads.
        // Asked once a round and never again: a question that takes a started screen off the list says no the second time.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 2400 && !ok; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            ok = done.getAsBoolean();
        }
        assertFalse(what, !ok);
    }

    @Test
    public void anAccountSignedInFromTheHeaderKeepsTheLocalCv() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        AppServices.getCrashReporter().saveContactInfo(new ContactInfoDetails("Ann Local", "ann@example.org", "0123 456", "", "", "", ""));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View signIn = activity.findViewById(R.id.nav_header_sign_into_app);
            signIn.performClick();

            // The local CV is saved aside, then FirebaseUI's sign-in screen opens.
            ShadowActivity shadow = shadowOf(activity);
            Intent[] signInScreen = new Intent[1];
            waitFor("no sign-in screen opened", () -> {
                ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
                if (started != null) signInScreen[0] = started.intent;
                return signInScreen[0] != null;
            });
            assertEquals(KickoffActivity.class.getName(), signInScreen[0].getComponent().getClassName());
            assertNotNull(AppServices.getTokenStore().current());
            // The sign-in screen's own start (for a result) is in the started list too: dropped here.
            shadow.clearNextStartedActivities();

            // The user signs up with a new account there.
            String uid = auth.signInWithCredential(new AuthCredential("password", "ann.new@example.org") { }).getResult().getUser().getUid();
            // The account's document, as the backend makes it for a new account (in the Firestore the app holds).
            AppServices.getFirestore().collection("users").document(uid).set(Collections.singletonMap("lifecycle_is_first_start", true));
            shadow.receiveResult(signInScreen[0], Activity.RESULT_OK, new IdpResponse(null, true, null).toIntent());
            Intent[] started = new Intent[1];
            waitFor("the sign-in result started no request", () -> (started[0] = shadow.getNextStartedActivity()) != null);
            Intent request = started[0];
            assertEquals(AuthRequestHandlerActivity.class.getName(), request.getComponent().getClassName());
            AuthRequestHandlerActivity handler = Robolectric.buildActivity(AuthRequestHandlerActivity.class, request).setup().get();
            // The account has a document, so the request waits for the user's choice; the choice
            // screen is not in this version's build: the choice to keep the local CV is stored as
            // that screen would, and the request runs again (its retry).
            waitFor("the sign-in request did not wait for the CV choice", () -> handler.pending);
            String requestId = request.getStringExtra("LOCAL_SIGN_IN_REQUEST_ID");
            assertNotNull(AppServices.getTokenStore().saveChoice(requestId, uid, CvChoice.LOCAL));
            handler.resumeAuth();
            Intent[] next = new Intent[1];
            waitFor("the sign-in request opened no screen", () -> (next[0] = shadowOf(handler).getNextStartedActivity()) != null);
            assertEquals(LauncherActivity.class.getName(), next[0].getComponent().getClassName());

            Map<String, Object> account = AppServices.getFirestore().collection("users").document(uid).get().getResult().getData();
            assertEquals("Ann Local", ((Map<?, ?>) account.get("contact_info")).get("name"));
            assertEquals(null, AppServices.getTokenStore().current());
            AppServices.getFirestore().collection("users").document(uid).delete();
        } finally {
            AppServices.getTokenStore().replace(AppServices.getTokenStore().current(), null);
            AppServices.pendingSink = null;
            auth.signOut();
            AppServices.getPreferences().edit().clear().commit();
        }
    }

    @Test
    public void aSignInCancelledFromTheHeaderLeavesNoPendingSignInForTheNextStart() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        AppServices.getCrashReporter().saveContactInfo(new ContactInfoDetails("Ann Local", "ann@example.org", "0123 456", "", "", "", ""));
        try {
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
            shadow.clearNextStartedActivities();

            // The user backs out of the sign-in screen; the sign-in request that follows settles the record.
            main.pause();
            shadow.receiveResult(signInScreen[0], Activity.RESULT_CANCELED, null);
            main.resume();
            Intent[] started = new Intent[1];
            waitFor("the cancelled sign-in started no request", () -> (started[0] = shadow.getNextStartedActivity()) != null);
            AuthRequestHandlerActivity handler = Robolectric.buildActivity(AuthRequestHandlerActivity.class, started[0]).setup().get();
            waitFor("the pending sign-in stayed", () -> AppServices.getTokenStore().current() == null);
            Intent[] fromHandler = new Intent[1];
            waitFor("the handler stayed blank", () -> (fromHandler[0] = shadowOf(handler).getNextStartedActivity()) != null);
            assertEquals(LauncherActivity.class.getName(), fromHandler[0].getComponent().getClassName());

            // The app is closed and started again: the launcher goes on to the editor.
            main.pause().stop().destroy();
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent[] next = new Intent[1];
            waitFor("the launcher opened nothing", () -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            AppServices.getTokenStore().replace(AppServices.getTokenStore().current(), null);
            AppServices.getUserStore().reset();
            AppServices.pendingSink = null;
            AppServices.fetchRequestConfig.setLoading(false);
            auth.signOut();
            AppServices.getPreferences().edit().clear().commit();
        }
    }
}
