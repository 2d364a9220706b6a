/*
 * Opens ReviewRequestActivity, clicks the leave-review label and idles the looper. It then checks
 * the intent that was started, the rating time stored in preferences, and that the prompt is
 * finishing.
 */
package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import unnamed.SettingsRepositoryState;

@RunWith(RobolectricTestRunner.class)
public class ReviewRequestTest {

    // Leaving a review opens the app's store page, stores the rating time and closes the prompt
    @Test
    public void leaveReviewOpensStoreAndStoresRatingTime() {
        ReviewRequestActivity activity = Robolectric.buildActivity(ReviewRequestActivity.class).setup().get();
        // Taken before the click, so the stored time must be no earlier. The default of 0 makes a
        // missing key fail the check.
        long before = System.currentTimeMillis();

        ViewText.find(activity.getWindow().getDecorView(), activity.getString(R.string.review_request_leave_review)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The store intent is a VIEW action on the app's store page, restricted to the Play Store
        // package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=mivirio.cvbuilder", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // Reads the preferences through the activity's ratingManager state, so the check sees the
        // same store the activity wrote to.
        SharedPreferences prefs = ((SettingsRepositoryState) activity.ratingManager.getValue()).repository.getPreferenceWriter().getPreferences();
        assertTrue(prefs.getLong(activity.getString(R.string.rating_time_play_store_key), 0L) >= before);
        assertTrue(activity.isFinishing());
    }
}
