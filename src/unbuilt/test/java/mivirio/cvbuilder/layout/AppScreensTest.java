package mivirio.cvbuilder.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import unnamed.SettingsScreenKt;
import unnamed.SettingsViewModel;

/** Jobs 43 and 44: the review request's backdated rating time and the app settings' dark mode. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    private static Button button(View root, String label) {
        List<View> views = new ArrayList<>(Collections.singletonList(root));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
            if (view instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
        }
        throw new AssertionError("no button " + label);
    }

    // Job 43: closing the request stores the rating time (backdated by the remote hours, none set here) and closes
    @Test
    public void closingStoresTheRatingTime() {
        Context app = RuntimeEnvironment.getApplication();
        ReviewRequestActivity activity = Robolectric.buildActivity(ReviewRequestActivity.class).setup().get();

        long before = System.currentTimeMillis();
        button(activity.getWindow().getDecorView(), app.getString(R.string.review_request_close)).performClick();

        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        long stored = prefs.getLong(app.getString(R.string.rating_time_play_store_key), 0L);
        assertEquals(before, stored, 1000L);
        assertTrue(activity.isFinishing());
    }

    // Job 44: the dark mode switch sets the app's night mode
    @Test
    public void darkModeSwitchSetsNightMode() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsViewModel viewModel = new SettingsViewModel(app);
        androidx.compose.ui.platform.ComposeView view = new androidx.compose.ui.platform.ComposeView(app);
        view.setContent(new androidx.compose.runtime.internal.ComposableLambdaImpl(0, true,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
                    SettingsScreenKt.SettingsScreen(viewModel, (androidx.compose.runtime.Composer) composer, 0);
                    return kotlin.Unit.INSTANCE;
                }));

        button(view, app.getString(R.string.settings_dark_mode_off)).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(android.app.UiModeManager.MODE_NIGHT_YES,
                shadowOf((android.app.UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).getApplicationNightMode());
        button(view, app.getString(R.string.settings_dark_mode_on));
    }
}
