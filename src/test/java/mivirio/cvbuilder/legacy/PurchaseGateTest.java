/*
 * Checks that unpaid users stay behind the purchase: the CV scan still counts errors but keeps its
 * results hidden, and the honour-system screen keeps offering payment after purchase and bonus
 * clicks, since no purchase completes here.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppPreferences;
import mivirio.cvbuilder.CvScan;
import mivirio.cvbuilder.HonorSystem;
import mivirio.cvbuilder.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseGateTest {

    // The scan counts the CV's errors, and an unpaid user's results stay behind the purchase
    @Test
    public void cvScanCountsButKeepsResultsBehindPurchase() {
        Context app = RuntimeEnvironment.getApplication();
        // Only a name is seeded, so the CV is mostly empty and the scan is expected to report
        // errors.
        app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0).edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .apply();

        CvScan scan = Robolectric.buildActivity(CvScan.class).setup().get();
        // Idling lets the scan's posted work finish before the summary text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String summary = ((TextView) scan.findViewById(R.id.cv_scan_warning_message)).getText().toString();
        // The summary is passed as the failure message, so a broken run shows the actual text.
        assertTrue(summary, summary.contains("detected") && !summary.startsWith("No errors"));

        scan.findViewById(R.id.cv_scan_purchase_button).performClick();
        // After the purchase click and idling, the results title stays GONE and the stored
        // purchase flag stays false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, scan.findViewById(R.id.cv_scan_results_title).getVisibility());
        assertFalse(new AppPreferences(app).isPurchased());
    }

    // An unpaid user keeps the support offer after trying to buy
    @Test
    public void honorSystemStaysUnpaid() {
        HonorSystem screen = Robolectric.buildActivity(HonorSystem.class).setup().get();
        // Idling before the clicks lets the screen's posted setup finish first.
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.honor_system_purchase_button).performClick();
        screen.findViewById(R.id.honor_system_bonus_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase button stays VISIBLE and its message stays GONE, so neither click changed
        // the unpaid state.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.honor_system_purchase_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.honor_system_purchase_message).getVisibility());
    }
}
