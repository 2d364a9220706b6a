/*
 * Two Robolectric tests of the resume-scan report. The first hosts the report fragment alone in a
 * bare FragmentActivity with only a contact name stored. It waits until the loading text is gone,
 * checks the missing-e-mail warning, then opens the Plus page to see that the scan's result was
 * kept. The second makes the user Plus, stores a malformed e-mail and opens the scan from the
 * editor's drawer. It checks that no paywall was started, that navigation reached the scan
 * destination and that the report flags the e-mail.
 */
package mivirio.cvbuilder.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.Plus;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;

/**
 * The resume-scan destination: the report screen lists each section's warnings under the recruiter tips;
 * the drawer's scan item takes a Plus user past the gate to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeScanComposeTest {

    /** The CV store AppServices holds lives for the whole test JVM: each test starts it empty and puts it back. */
    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();

    /**
     * Depth-first search for the first TextView whose text contains part. It matches a substring
     * because the report and banner texts hold more than the searched phrase.
     */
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
        // Only the name is stored, and the rule has emptied the store, so the e-mail is absent and
        // the scan must report it as missing.
        AppServices.getPreferences().edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .apply();
        // A plain FragmentActivity hosts the fragment without the editor's drawer or navigation,
        // so only the report screen is exercised.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResumeScanComposeFragment fragment = new ResumeScanComposeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The report is computed asynchronously. Up to 60 rounds, each advancing the clock 300 ms
        // and sleeping 50 ms, wait for the loading text to disappear; after that the screen is
        // read whether or not it has.
        for (int i = 0; i < 60 && shown(fragment.requireView(), app.getString(R.string.action_loading)) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }

        View screen = fragment.requireView();
        assertNotNull(ViewText.find(screen, app.getString(R.string.resume_scan_recruiter_tips)));
        // The issues block is found by its heading text, and it must list the missing-e-mail
        // string.
        TextView report = shown(screen, app.getString(R.string.resume_scan_recruiter_tips_issues));
        assertNotNull(report);
        assertTrue(report.getText().toString(), report.getText().toString().contains(app.getString(R.string.resume_scan_contact_info_email_missing)));

        // The scan's warning count is kept: the Plus page's last-scan banner tells it.
        PostPlusPurchaseActivity plusPage = Robolectric.buildActivity(PostPlusPurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner string is formatted with an empty argument and cut to its first 20
        // characters. The search then matches whatever count fills the placeholder, as long as the
        // count comes after that prefix.
        assertNotNull(shown(plusPage.getWindow().getDecorView(), app.getString(R.string.paywall_cv_scan_issues_found_test, "").substring(0, 20)));
    }

    // The gate's Plus branch: a purchase set by the test's own call, read in DownloadCvTest's sandbox (the reason is written there)
    @Test
    @Config(instrumentedPackages = "com.revenuecat.purchases")
    public void aPlusUserOpensTheScanFromTheDrawer() throws Exception {
        // Lets the start-up customer-info refresh finish before the purchase is set, as
        // HostedCvTest's setup does.
        settle();
        Purchases purchases = Purchases.getSharedInstance();
        // The returned CustomerInfo goes back in the finally block so the Plus state ends with
        // this test.
        CustomerInfo unpaid = Plus.paid();
        Context app = RuntimeEnvironment.getApplication();
        // The e-mail is stored before MainActivity is built, so the scan reads it from the store.
        AppServices.getPreferences().edit().putString(app.getString(R.string.contact_key_email), "olga.petrova@").apply();
        try {
            settle();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            activity.findViewById(R.id.nav_resume_scan).performClick();
            settle();

            // Drains every activity the click started; none may carry the paywall's type extra,
            // which shows no paywall was opened.
            for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
                assertNull(started.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
            }
            // The nav controller's current destination shows that the gate let the user through to
            // the scan.
            assertEquals(R.id.nav_resume_scan, activity.navController.getCurrentDestination().getId());
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Fragment shown = null;
            // The nav host's children are searched, and if several scan fragments are there, the
            // last one wins.
            for (Fragment child : host.getChildFragmentManager().getFragments()) {
                if (child instanceof ResumeScanComposeFragment) shown = child;
            }
            // The same wait for the loading text as in the first test, with settle as the step.
            for (int i = 0; i < 60 && shown(shown.requireView(), activity.getString(R.string.action_loading)) != null; i++) settle();
            assertNotNull(ViewText.find(shown.requireView(), activity.getString(R.string.resume_scan_recruiter_tips)));
            // The e-mail given is flagged as invalid (ResumeScanner's rule), not as missing.
            assertNotNull(shown(shown.requireView(), activity.getString(R.string.resume_scan_contact_info_email_invalid)));
        } finally {
            purchases.setCustomerInfo(unpaid);
            settle();
        }
    }

    /**
     * Ten rounds of running the due main-looper tasks with 20 ms sleeps in between. The clock is
     * not advanced, so delayed tasks have to wait for a later call.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
