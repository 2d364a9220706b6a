/*
 * Follows a section deep link across three activities. DeepLinkActivity hands off to
 * LauncherActivity with a from-deep-link flag, the launcher hands off to MainActivity, and
 * MainActivity opens the key skills section. Each hop is taken by building the next activity from
 * the intent the previous one started. The process lifecycle is forced to CREATED for the test,
 * and it is put back afterwards along with the stored restore page.
 */
package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * A VIEW link naming a CV section, while the app is not in front, opens the launcher, and
 * the main screen it leads to opens that section.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** Runs the main looper until the activity has started its next screen (the link and load work run on Dispatchers.IO). */
    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about five seconds, then returns null so that the
        // caller's assertion names the hop that stalled.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each read removes a started intent, so any screen is returned only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void sectionLinkOpensTheLauncherAndThenThatSection() throws Exception {
        // The process lifecycle is one per JVM: earlier tests may have left it started.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Lifecycle.State before = process.getCurrentState();
        // CREATED, rather than STARTED, is the state in which the app is not in front.
        process.setCurrentState(Lifecycle.State.CREATED);
        try {
            DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("cvbuilder://Key-Skills"))).create().get();

            Intent launch = awaitNextActivity(link);
            assertNotNull("the link opened no screen", launch);
            assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
            assertTrue(launch.getBooleanExtra("LAUNCHER_ACTIVITY_KEY_FROM_DEEP_LINK", false));
            assertTrue(link.isFinishing());

            // Built from the launch intent, so the launcher receives the from-deep-link flag
            // checked above.
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
            Intent main = awaitNextActivity(launcher);
            assertNotNull("the launcher opened no screen", main);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

            MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The link's Key-Skills path must end on the key skills destination.
            assertEquals(R.id.nav_key_skills, activity.navController.getCurrentDestination().getId());
        } finally {
            // The stores AppServices holds outlive this test: the next start opens the first page again.
            AppServices.fetchRequest.saveRestorePage("");
            // Put back after the restore page, so later tests see the lifecycle state they had
            // before this test ran.
            process.setCurrentState(before);
        }
    }
}
