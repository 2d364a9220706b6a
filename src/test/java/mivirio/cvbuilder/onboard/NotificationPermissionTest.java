/*
 * Opens the notification-permission screen, checks its texts, clicks its button, and answers the
 * permission request as granted. It then expects the AI-assistant intro to open and a completed
 * flag to be stored. The request is read as an ordinary started-for-result intent, and the grant
 * comes back through receiveResult in the same form the system's answer would take.
 */
package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.notification.NotificationPermissionActivity;
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;
import unnamed.CvDataProvider;
import unnamed.PermissionRequestContract;
import unnamed.SharedPrefStorage;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {

    // The screen shows its texts; the button asks for POST_NOTIFICATIONS; the answer is kept and the
    // AI-assistant intro opens
    @Test
    public void allowAsksForThePermissionThenOpensTheAssistantIntro() {
        NotificationPermissionActivity activity = Robolectric.buildActivity(NotificationPermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // its headline, subheadline and sample push come from the Remote Config defaults
        View screen = activity.getWindow().getDecorView();
        assertNotNull(ViewText.find(screen, "Stay on track with your CV"));
        assertNotNull(ViewText.find(screen, "Turn on notifications for reminders and tips to finish your CV."));
        assertNotNull(ViewText.find(screen, "Your CV is waiting"));
        assertNotNull(ViewText.find(screen, "Add your experience and download your CV in minutes."));
        // The first Button in the hierarchy is the one clicked.
        button(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The permission request is an intent with this action and the permission names in a
        // string-array extra, with POST_NOTIFICATIONS first.
        assertEquals(PermissionRequestContract.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals("android.permission.POST_NOTIFICATIONS", request.getStringArrayExtra(PermissionRequestContract.EXTRA_PERMISSIONS)[0]);

        // The grant results line up with the requested permissions: one entry, granted.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PermissionRequestContract.EXTRA_PERMISSION_GRANT_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OnboardAiAssistantActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPrefStorage prefs = AppServices.getNetworkClient();
        // The flag is read under the key CvDataProvider resolves from the resource id; the false
        // default makes a missing flag fail the test.
        assertTrue(prefs.prefs.getBoolean(CvDataProvider.resolveKey(prefs, R.string.onboarding_notification_permission_completed_key), false));
    }

    /**
     * Returns the first Button found depth-first, whatever its text, or null if there is none.
     */
    private static Button button(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
