/*
 * Seeds the pending sign-in store with a record, then builds LauncherActivity with nobody signed
 * in to see whether it stops or goes on. The two tests' records differ only in their second
 * argument: one sets it, the other leaves it null. Each test swaps its record in through replace,
 * which is given the record expected to be current. The finally takes the record out again, so the
 * shared store does not carry it into other tests.
 */
package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import unnamed.PendingSignIn;
import unnamed.PendingSignInStore;
import unnamed.SignInSource;

/**
 * The launcher with a local sign-in that is bound to an account while nobody is signed in: the
 * transfer can only go on with that account, so it asks to sign in again and opens nothing. One not
 * yet bound goes on as a guest to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherSignInTest {

    @Test
    public void aBoundSignInWithNobodySignedInShowsTheSignInErrorAndRetry() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signOut();
        PendingSignInStore store = AppServices.getTokenStore();
        // The second argument, set here and null in the unbound test, is the only difference
        // between the two records.
        PendingSignIn bound = new PendingSignIn("request-1", "account-1", SignInSource.UNKNOWN, null, null, false, null, null, false, null, false);
        // replace must succeed; otherwise the launcher would run against whatever record was
        // stored before.
        assertTrue(store.replace(store.current(), bound));
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            TextView status = launcher.findViewById(R.id.launcher_status);
            assertEquals(app.getString(R.string.error_sign_in), status.getText().toString());
            assertEquals(View.VISIBLE, launcher.findViewById(R.id.launcher_retry).getVisibility());
            assertNull(shadowOf(launcher).getNextStartedActivity());
        } finally {
            // Clears only the record this test put in, passing it as the expected current one.
            store.replace(bound, null);
        }
    }

    @Test
    public void anUnboundSignInWithNobodySignedInGoesOnToTheEditor() throws Exception {
        FirebaseAuth.getInstance().signOut();
        PendingSignInStore store = AppServices.getTokenStore();
        PendingSignIn unbound = new PendingSignIn("request-2", null, SignInSource.UNKNOWN, null, null, false, null, null, false, null, false);
        assertTrue(store.replace(store.current(), unbound));
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = null;
            // Polls up to 500 rounds of 10 ms, about five seconds, because the launcher's move to
            // the editor arrives later than a single idle.
            for (int i = 0; i < 500 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(launcher).getNextStartedActivity();
                if (next == null) Thread.sleep(10);
            }
            assertNotNull("the launcher stayed on loading", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Clears whatever record is current, since the launcher may have replaced the unbound
            // one while going on.
            store.replace(store.current(), null);
            FirebaseAuth.getInstance().signOut();
        }
    }
}
