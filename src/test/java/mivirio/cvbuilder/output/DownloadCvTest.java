/*
 * Exercises the editor drawer's Download CV item against the monetization state that AppServices
 * and RevenueCat keep for the whole process. The first test tries a rewarded ad that never loads
 * and then takes the paywall. It then makes the user Plus and follows the share chooser down to
 * the PDF bytes behind the FileProvider URI. The second test seeds the free-download counter and
 * checks that a counted download leads to the last-free dialog. Both tests snapshot the shared CV
 * store and put it back afterwards, and they undo their purchase or attribution change in finally
 * blocks because later tests in the process read the same state.
 */
package mivirio.cvbuilder.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import mivirio.cvbuilder.Plus;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.legacy.PdfShadows;

/**
 * The drawer's Download CV, gated by this phone's monetization tier: the rewarded-ad prompt (no ad
 * loads) or the paywall; a Plus user gets the share chooser with the CV PDF from the app's FileProvider.
 * It runs in a Robolectric sandbox of its own (a fresh app process; the instrumented package only sets the
 * sandbox apart): Robolectric drops the main-looper work still queued when a test ends, so a test that ends
 * before the app's start-up work reaches the main looper leaves RevenueCatManager's first customer-info refresh
 * holding its lock for the rest of the process, and a purchase set later is never read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class,
        PdfShadows.ShadowPage.class}, instrumentedPackages = "com.revenuecat.purchases")
public class DownloadCvTest {

    // The store's contents as they were before the test, filled by keepStore and written back by
    // restoreStore.
    private Map<String, ?> kept;

    /** The CV store AppServices holds outlives this test: what it held before is put back after. */
    @Before
    public void keepStore() {
        // Copied into a HashMap so the snapshot stays fixed while the test writes the store.
        kept = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
    }

    @After
    public void restoreStore() {
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, kept);
    }

    @Test
    public void rewardedAdOrPaywallGateTheDownloadAndAPurchaseSharesThePdf() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the name is stored before MainActivity builds the CV;
        // the same name is later searched for in the PDF text.
        AppServices.getCrashReporter().prefs.edit().putString(app.getString(R.string.contact_key_name), "Jane Smith").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // This phone's tier offers the rewarded ad; none loads, so watching is unavailable.
        activity.findViewById(R.id.nav_download_cv).performClick();
        idle();
        // getLatestDialog returns the last dialog shown, here the rewarded-ad prompt opened by the
        // drawer click.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rewarded_ad_prompt_message), shadowOf(prompt).getMessage().toString());
        // Agreeing to watch with no ad loaded opens a second dialog; the prompt object is kept so
        // its negative button can still be pressed afterwards.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog unavailable = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rewarded_ad_unavailable_message), shadowOf(unavailable).getMessage().toString());
        // Nothing may be started while the ad is unavailable, neither a chooser nor a paywall.
        assertNull(shadowOf(activity).getNextStartedActivity());

        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuperPurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        // The paywall is told which offer to show through this extra.
        assertEquals("UnlimitedDownloads", paywall.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));

        // With Plus bought the download is free: the chooser shares the PDF through the app's FileProvider.
        Purchases purchases = Purchases.getSharedInstance();
        // The CustomerInfo that Plus.paid() returns is given back to the store in the finally
        // block, so the Plus state does not outlive this test.
        CustomerInfo unpaid = Plus.paid();
        try {
            idle();
            activity.findViewById(R.id.nav_download_cv).performClick();
            ShadowActivity.IntentForResult started = null;
            // The PDF is built before the chooser starts, so the chooser can take several idle
            // rounds to appear. Up to 100 rounds are tried, each advancing the clock 300 ms; if
            // none succeeds, started stays null and the lookups below give up.
            for (int i = 0; i < 100 && started == null; i++) {
                idle();
                started = shadowOf(activity).getNextStartedActivityForResult();
                // The paywall opened above stands first in this list with no request code.
                if (started != null && started.requestCode != 101) started = null;
            }
            // 101 is the request code the download's chooser is started with, and the result below
            // is answered against that same intent.
            assertEquals(101, started.requestCode);
            assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
            Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(app.getString(R.string.mivirio_file_provider), pdf.getAuthority());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = app.getContentResolver().openInputStream(pdf)) {
                in.transferTo(bytes);
            }
            // ISO-8859-1 maps every byte to one char, so the binary PDF converts without loss and
            // its text operators can be searched as strings.
            String text = bytes.toString(StandardCharsets.ISO_8859_1);
            assertTrue(text.startsWith("%PDF"));
            // The name stored at the start appears as a text-show operand, which shows the shared
            // file was rendered from the CV store.
            assertTrue(text.contains("(Jane Smith) Tj"));
            // Answering the chooser with RESULT_OK completes the download flow, and the idle lets
            // its follow-up work run.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
            idle();
        } finally {
            // Runs even when an assertion fails, so the earlier customer info is back before the
            // @After restore.
            purchases.setCustomerInfo(unpaid);
            idle();
        }
    }

    @Test
    public void freeDownloadsAreCountedUpToTheLastFreeDialog() {
        Context app = RuntimeEnvironment.getApplication();
        // The free-download allowance comes from resources, so the test follows whatever limit is
        // configured.
        int limit = app.getResources().getInteger(R.integer.max_free_cv_downloads);
        // Starting the counter one below the limit leaves a single counted download between here
        // and the last-free dialog that the second click checks for.
        AppServices.getCrashReporter().setPaywallDownloadCount(limit - 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A paid install puts this phone in the tier that counts free downloads.
        AppServices.getCredentialProvider().onInstallAttributionUpdate(true);
        try {
            activity.findViewById(R.id.nav_download_cv).performClick();
            ShadowActivity.IntentForResult started = null;
            // Here the first activity started for result is taken as it is, because no paywall was
            // opened before it in this test.
            for (int i = 0; i < 100 && started == null; i++) {
                idle();
                started = shadowOf(activity).getNextStartedActivityForResult();
            }
            assertEquals(101, started.requestCode);
            // The chooser's result is fed back before the second click, which expects this
            // download to have been counted.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
            idle();

            // That free download was counted: the next one is the last free one.
            activity.findViewById(R.id.nav_download_cv).performClick();
            idle();
            AlertDialog lastFree = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertNotNull(lastFree);
            assertEquals(app.getString(R.string.download_last_free_message), shadowOf(lastFree).getMessage().toString());
            // The last-free dialog starts nothing, so no chooser intent is queued behind it.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        } finally {
            // Resets the attribution so the counting tier does not carry over to later tests in
            // the process.
            AppServices.getCredentialProvider().onInstallAttributionUpdate(false);
        }
    }

    // Advances the main looper's clock 300 ms to run delayed tasks, sleeps 30 ms so background
    // threads can post their results, then runs what they posted. Each call takes real time, and
    // the 100-round loops multiply it.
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
