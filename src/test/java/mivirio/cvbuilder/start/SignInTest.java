/*
 * Checks under Robolectric that a signed-out drawer header offers sign-in, and that once an
 * account is signed in the SignIn flow opens AuthRequestHandlerActivity, which hands off to
 * LauncherActivity and finishes. The FirebaseAuth instance and AppServices are process-wide, so
 * the test signs out before it starts and resets both in finally, leaving later tests a clean
 * state.
 */
package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;
import unnamed.AuthRequestType;

/**
 * Keeping the account's CV: once an account is signed in, the sign-in request drops the synced
 * copy and reopens the launcher, which loads what the account holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void anAccountSignedInGoesOnWithTheAccountsCv() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signing out first makes the header check independent of any account an earlier test left
        // signed in on the shared FirebaseAuth instance.
        auth.signOut();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Running the posted main-looper work binds the drawer header before its text is read.
            shadowOf(Looper.getMainLooper()).idle();
            TextView signIn = activity.findViewById(R.id.nav_header_sign_into_app);
            assertEquals(activity.getString(R.string.nav_header_sign_in), signIn.getText().toString());

            // The sign-in screen came back with an account signed in: the sign-in flow starts, as
            // SignInDelegate.onSignInActivityResult starts it.
            auth.signInWithCredential(new AuthCredential("password", "ann@example.org") { });
            activity.startFlow(AuthRequestType.SignIn);
            Intent request = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the sign-in opened no request", request);
            assertEquals(AuthRequestHandlerActivity.class.getName(), request.getComponent().getClassName());
            // The request type travels as the enum's ordinal, and the -1 default makes a missing
            // extra fail the check instead of matching.
            assertEquals(AuthRequestType.SignIn.ordinal(), request.getIntExtra("AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY", -1));

            AuthRequestHandlerActivity handler = Robolectric.buildActivity(AuthRequestHandlerActivity.class, request).setup().get();
            // Posted work in the handler runs here, and the handler starts the next screen from
            // that work, so the check below needs it.
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(handler).getNextStartedActivity();
            assertNotNull("the sign-in request opened no screen", next);
            assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(handler.isFinishing());
        } finally {
            auth.signOut();
            // fetchRequestConfig is static, so its loading flag would otherwise carry over into
            // the next test.
            AppServices.fetchRequestConfig.setLoading(false);
        }
    }
}
