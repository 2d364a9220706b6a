package mivirio.cvbuilder.output;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;

/** Job 31 (the resume-scan destination): the report screen lists each section's warnings under the recruiter tips. */
@RunWith(RobolectricTestRunner.class)
public class ResumeScanComposeTest {

    private static TextView shown(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void reportListsTheMissingEmail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0).edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .apply();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResumeScanComposeFragment fragment = new ResumeScanComposeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 60 && shown(fragment.requireView(), app.getString(R.string.action_loading)) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }

        View screen = fragment.requireView();
        assertNotNull(ViewText.find(screen, app.getString(R.string.resume_scan_recruiter_tips)));
        TextView report = shown(screen, app.getString(R.string.resume_scan_recruiter_tips_issues));
        assertNotNull(report);
        assertTrue(report.getText().toString(), report.getText().toString().contains(app.getString(R.string.resume_scan_old_email_missing)));
    }
}
