package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * The launcher with a local sign-in that is bound to an account while nobody is signed in: the
 * transfer can only go on with that account, so it asks to sign in again and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherSignInTest {

    @Test
    public void aBoundSignInWithNobodySignedInShowsTheSignInErrorAndRetry() {
        Context app = RuntimeEnvironment.getApplication();
        // The store AppServices holds (built once per process, as on a phone).
        SharedPreferences pending = AppServices.getTokenStore().prefs;
        pending.edit().putString("id", "request-1").putString("account_id", "account-1").commit();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            TextView status = launcher.findViewById(R.id.launcher_status);
            assertEquals(app.getString(R.string.error_sign_in), status.getText().toString());
            assertEquals(View.VISIBLE, launcher.findViewById(R.id.launcher_retry).getVisibility());
            assertNull(shadowOf(launcher).getNextStartedActivity());
        } finally {
            pending.edit().clear().commit();
        }
    }
}
