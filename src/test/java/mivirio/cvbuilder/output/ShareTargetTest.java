/*
 * Sends a chosen-app callback through the IntentSender that DownloadShareTargetReceiver builds for
 * one download attempt. It then looks for a single log line that ties that attempt id to the
 * share-sheet stage and a selected target.
 */
package mivirio.cvbuilder.output;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import mivirio.cvbuilder.analytics.DownloadShareTargetReceiver;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetTest {

    // The share sheet reports the picked app for a download attempt; the receiver logs it as that attempt's stage
    @Test
    public void pickedShareTargetIsLoggedForTheAttempt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The attempt id passed here must come back in the logged message. sendIntent delivers the
        // picked component under EXTRA_CHOSEN_COMPONENT, as the share sheet does.
        IntentSender sender = DownloadShareTargetReceiver.Companion.intentSender(context, "attempt-42");
        sender.sendIntent(context, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.example.mail", "com.example.mail.Compose")), null, null);
        // The broadcast is queued on the main looper, so the receiver runs only when the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();

        // All three key=value parts must appear in the same message, not spread over several log
        // lines.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("attempt_id=attempt-42")
                && log.msg.contains("stage=share_sheet") && log.msg.contains("outcome=target_selected")));
    }
}
