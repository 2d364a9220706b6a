package mivirio.cvbuilder.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;

/**
 * Job 28: the drawer's Download CV, gated by this phone's monetization tier: the rewarded-ad prompt (no ad
 * loads, so watching is unavailable) or the paywall for unlimited downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCvTest {

    private Map<String, ?> kept;

    /** The CV store AppServices holds outlives this test: what it held before is put back after. */
    @Before
    public void keepStore() {
        kept = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void restoreStore() {
        SharedPreferences.Editor editor = AppServices.getCrashReporter().prefs.edit().clear();
        for (Map.Entry<String, ?> entry : kept.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) editor.putString(entry.getKey(), (String) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else editor.putStringSet(entry.getKey(), (Set<String>) value);
        }
        editor.commit();
    }

    @Test
    public void rewardedAdOrPaywallGateTheDownload() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // This phone's tier offers the rewarded ad; none loads, so watching is unavailable.
        activity.findViewById(R.id.nav_download_cv).performClick();
        idle();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rewarded_ad_prompt_message), shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog unavailable = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rewarded_ad_unavailable_message), shadowOf(unavailable).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuperPurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("UnlimitedDownloads", paywall.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
