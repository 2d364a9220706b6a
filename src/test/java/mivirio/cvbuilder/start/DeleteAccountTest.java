/*
 * Checks deleting a signed-in account from the welcome screen. launchFlow starts the auth handler,
 * and the handler built from that intent carries out the request. The account store is first
 * seeded with the signed-in user's id and a request id, so there is a stored sign-in to clear.
 * Afterwards the current user and the stored sign-in state must both be null, and the launcher
 * must be the next screen.
 */
package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;
import unnamed.AuthRequestType;

/** A delete-account request of a signed-in user goes to the auth handler, which deletes the account, clears the stored sign-in and restarts at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deleteAccountRemovesTheSignedInUserAndOpensTheLauncher() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(new AuthCredential("password", "del@example.org") { });
        // user_id is the uid of the user just signed in, so the stored sign-in matches the current
        // user; commit writes it before the flow starts.
        AppServices.getAccountStore().prefs.edit().putString("user_id", auth.getCurrentUser().getUid()).putString("request_id", "request-2").commit();
        try {
            SegWelcomeActivity host = Robolectric.buildActivity(SegWelcomeActivity.class).setup().get();
            host.launchFlow(AuthRequestType.DeleteAccount);
            Intent request = shadowOf(host).getNextStartedActivity();
            assertEquals(AuthRequestHandlerActivity.class.getName(), request.getComponent().getClassName());
            // A signed-in user's account itself goes, not only the data kept while signed out.
            assertFalse(request.hasExtra("DELETE_SIGNED_OUT_DATA_KEY"));

            AuthRequestHandlerActivity handler = Robolectric.buildActivity(AuthRequestHandlerActivity.class, request).setup().get();
            // A single idle lets the handler's main-looper work run before the checks.
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(auth.getCurrentUser());
            assertNull(AppServices.getAccountStore().readSignInState());
            assertEquals(LauncherActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Signs out even when an assertion failed, so later tests start signed out.
            auth.signOut();
        }
    }
}
