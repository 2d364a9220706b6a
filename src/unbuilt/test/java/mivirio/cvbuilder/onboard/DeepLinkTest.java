package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * Job 3: a link naming a CV section saves it as the page to restore and opens the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static Intent waitForNextStarted(DeepLinkActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** The page MainActivity restores on start, read through the menu controller's CV reader. */
    private static String restorePage() {
        return AppServices.fetchRequest.getRepositories().getPreferences().getStringByKey(R.string.restore_page_key);
    }

    @Test
    public void sectionLinkSetsTheRestorePageAndOpensTheLauncher() throws InterruptedException {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link("cvbuilder://Key-Skills"))
                .create().get();

        Intent next = waitForNextStarted(activity);

        assertEquals("key-skills", activity.section);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("LAUNCHER_ACTIVITY_KEY_FROM_DEEP_LINK", false));
        assertEquals(activity.getString(R.string.menu_skills),
                restorePage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pathLinkWhileTheAppIsInFrontOpensTheMainScreen() throws InterruptedException {
        ProcessLifecycleOwner.get();
        Robolectric.buildActivity(Activity.class).setup();

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                link("https://www.resume-maker.example/career")).create().get();
        Intent next = waitForNextStarted(activity);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.menu_career),
                restorePage());
    }

    @Test
    public void unknownSectionOutsideItsOwnTaskClosesAtOnce() {
        ActivityController<DeepLinkActivity> controller =
                Robolectric.buildActivity(DeepLinkActivity.class, link("cvbuilder://open/nowhere"));
        shadowOf(controller.get()).setIsTaskRoot(false);

        DeepLinkActivity activity = controller.create().get();

        assertNull(activity.section);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
