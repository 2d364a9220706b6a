/*
 * Two Robolectric tests of LauncherActivity. A fresh launch must open MainActivity with its
 * navigation drawer on the contact page. A launch whose user document is missing must show Retry
 * with the internet error, then open MainActivity once the document exists and Retry is pressed.
 * Both tests poll the main looper while background work finishes.
 */
package mivirio.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Collections;

import mivirio.cvbuilder.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The same action and category a home screen uses to start the app.
     */
    private static Intent launchIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Runs the main looper until the launcher has started its next screen (its load work runs on Dispatchers.IO). */
    private static Intent awaitNextActivity(LauncherActivity launcher) throws InterruptedException {
        // Up to 500 rounds with 10 ms sleeps, so at least 5 seconds pass before it gives up with
        // null.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent removes it from the queue, so a later call sees only newer starts.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void launcherOpensMainActivityWithItsDrawer() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launchIntent()).setup().get();

        Intent next = awaitNextActivity(launcher);
        assertNotNull("the launcher opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must have finished itself once MainActivity was started.
        assertTrue(launcher.isFinishing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Lets queued navigation work settle before the drawer and destination are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.get().findViewById(R.id.nav_view));
        assertNotNull(main.get().getNavigationView().getMenu().findItem(R.id.nav_contact));
        // The start destination must be the contact page.
        assertEquals(R.id.nav_contact, main.get().navController.getCurrentDestination().getId());
    }

    /** Runs the main looper until the view is shown (the load work runs on Dispatchers.IO). */
    private static void awaitVisible(View view) throws InterruptedException {
        // Up to 1500 rounds of 10 ms, at least 15 seconds; the wait does not fail by itself, so
        // callers assert afterwards.
        for (int i = 0; i < 1500 && view.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsAgain() throws Exception {
        // A signed-in user whose account document is not on the server: the launcher waits for the
        // user data, finds none and offers Retry.
        FirebaseUser user = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launchIntent()).setup().get();

        View retry = launcher.findViewById(R.id.launcher_retry);
        TextView status = launcher.findViewById(R.id.launcher_status);
        awaitVisible(retry);
        // Fails here if Retry never appeared within the wait.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(launcher.getString(R.string.error_please_check_your_internet), status.getText().toString());

        // The account document arrives; Retry loads again and opens the editor.
        AppServices.getFirestore().collection("users").document(user.getUid())
                .set(Collections.singletonMap("time_first_seen", Timestamp.now()));
        // Drains main-looper work queued by the write before Retry is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        retry.performClick();
        Intent next = awaitNextActivity(launcher);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
