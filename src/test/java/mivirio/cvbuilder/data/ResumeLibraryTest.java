package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;

/** Job 25: a free user who asks for the resume library, at launch or from the drawer header, meets the MultiResume paywall. */
@RunWith(RobolectricTestRunner.class)
public class ResumeLibraryTest {

    @Test
    public void aFreeUserAskingForTheLibraryMeetsTheMultiResumePaywall() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(app, MainActivity.class).putExtra("open_resume_library", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent paywall = shadowOf(activity).getNextStartedActivity();
        while (paywall != null && !SuperPurchaseActivity.class.getName().equals(paywall.getComponent().getClassName())) {
            paywall = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("MultiResume", paywall.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
        assertFalse(activity.getIntent().hasExtra("open_resume_library"));

        activity.getNavHeaderView().findViewById(R.id.nav_header_resume_switcher).performClick();
        assertEquals("MultiResume", shadowOf(activity).getNextStartedActivity().getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
    }
}
