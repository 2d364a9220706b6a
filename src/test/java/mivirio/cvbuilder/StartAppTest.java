/*
 * Checks lifecycle effects of the real application object Robolectric builds. It reads a flag
 * straight from the install_attribution preferences before and after a controller creates a bare
 * Activity. It opens a session on the tracker AppServices holds and calls onActivityStopped by
 * hand for an activity that was only created, then compares the tracker's current id with the one
 * it opened.
 */
package mivirio.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ResumeSessionTracker;

/**
 * MyApplication.onCreate under Robolectric, the first-start check on the first
 * activity, and a stop without a recorded start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void onCreateSetsTheContextAndTheFirstActivityRecordsTheFirstStartCheck() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.companion.getAppContext());

        SharedPreferences attribution = app.getSharedPreferences("install_attribution", 0);
        // The flag reads false before any activity exists, so the true on the check below comes
        // from creating one.
        assertFalse(attribution.getBoolean("first_start_checked", false));
        Robolectric.buildActivity(Activity.class).create();
        assertTrue(attribution.getBoolean("first_start_checked", false));
    }

    @Test
    public void aStopWithoutAStartLeavesTheEditorSession() {
        ResumeSessionTracker tracker = AppServices.getConfigRepository();
        // The id returned here is what currentSessionId must still return at the end.
        long id = tracker.startSession("returning", false);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();

        // Never started, so MyApplication has no record of it and must not end the session.
        ((MyApplication) RuntimeEnvironment.getApplication()).onActivityStopped(controller.get());

        assertEquals(Long.valueOf(id), tracker.currentSessionId());
    }
}
