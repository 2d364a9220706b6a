/*
 * Exercises the editor shell in MainActivity under Robolectric: the drawer rows and app-bar
 * buttons, the share flows from the drawer and its header, and the Plus badge after a purchase on
 * the paywall. Each test builds a fresh MainActivity and calls idle() after clicks, because
 * screens load on the IO dispatcher before their results reach the main looper. Started screens
 * are read back from the activity's shadow, not launched. State that outlives a test (the paywall
 * count, the share count, sign-in and the purchase store) is put back by the test that changed it.
 */
package mivirio.cvbuilder.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import mivirio.cvbuilder.Plus;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;

@RunWith(RobolectricTestRunner.class)
public class EditorShellTest {

    /**
     * Drawer row ids, each of which must equal the id of the navigation destination it opens; the
     * loop below checks them one by one.
     */
    private static final int[] DESTINATIONS = {
        R.id.nav_contact, R.id.nav_intro, R.id.nav_career, R.id.nav_edu, R.id.nav_key_skills, R.id.nav_projects,
        R.id.nav_user_named, R.id.nav_interests, R.id.nav_references, R.id.nav_view_cv, R.id.nav_hosted_pdf,
        R.id.nav_resignation_letter, R.id.nav_settings,
    };

    // Each drawer row opens its screen; the app-bar buttons open View CV, the scan (an ad
    // offer or the paywall for an unpaid user), the CV settings screen and the website
    @Test
    public void drawerAndAppBarReachTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read before anything can show the paywall, so the count can be put back after the scan
        // has opened it.
        int paywallsShown = activity.appState().getPreferences().read().paywallShownCount();
        idle();
        for (int id : DESTINATIONS) {
            activity.findViewById(id).performClick();
            idle();
            // The failure message is the row's resource entry name, so a broken row is named in
            // the report.
            assertEquals(activity.getResources().getResourceEntryName(id), id,
                    activity.navController.getCurrentDestination().getId());
        }

        // An entry opened from a section's list is titled with the section's name
        activity.findViewById(R.id.nav_career).performClick();
        idle();
        // Opens the first entry of the career list; the toolbar must then read the career menu
        // title.
        activity.findViewById(R.id.section_select_button_1).performClick();
        idle();
        assertEquals(activity.getString(R.string.menu_career), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // Job search waits for the remote talent-feed flag, which the app's defaults (res/xml) turn on
        assertTrue(activity.getNavigationView().getMenu().findItem(R.id.nav_job_search).isVisible());
        // The menu item and its drawer row view are checked separately.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_job_search).getVisibility());

        activity.findViewById(R.id.nav_contact).performClick();
        idle();
        activity.findViewById(R.id.app_bar_toolbar_view_cv_button).performClick();
        idle();
        assertEquals(R.id.nav_view_cv, activity.navController.getCurrentDestination().getId());

        // No free scan for an unpaid user: the rewarded-ad offer, whose other way is the paywall
        activity.findViewById(R.id.app_bar_toolbar_resume_scan_button).performClick();
        idle();
        // Navigation stays on View CV because the scan's offer is a dialog shown over it.
        assertEquals(R.id.nav_view_cv, activity.navController.getCurrentDestination().getId());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // getNextStartedActivity removes and returns the oldest started intent, so this is the
        // first screen started since the last read.
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuperPurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("CvScan", paywall.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
        // Puts the paywall counter back, so the paywall opened here does not count for later tests
        // that share the stored preferences.
        activity.appState().getPreferences().edit().setPaywallShownCount(paywallsShown);

        // View CV shows the CV settings button
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_bar_toolbar_cv_settings_button).getVisibility());
        activity.findViewById(R.id.app_bar_toolbar_cv_settings_button).performClick();
        // CV settings opens as an activity of its own, not as a navigation destination, so it is
        // checked through the started intent.
        assertEquals(CvSettingsComposeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.app_bar_toolbar_website_button).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The website button starts a plain VIEW intent on the site's address instead of a screen
        // of the app.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.resume-maker.example/", web.getDataString());
    }

    // The drawer's Share offers the invitation text through the share sheet; its return is counted
    @Test
    public void shareOffersTheInvitation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_share).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 102 is the request code of the drawer's share; the header's share in the next test is
        // looked for under 103.
        assertEquals(102, started.requestCode);
        Intent chooser = started.intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.invitation_message), share.getStringExtra(Intent.EXTRA_TEXT));
        // Guards against an empty invitation string, which would also satisfy the equality above.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);

        // Back from the share sheet, the share is counted
        SharedPreferences prefs = AppServices.getPreferences();
        // Both whether the key existed and its value are kept, so the end of the test restores
        // exactly that state.
        boolean counted = prefs.contains("app_share_count");
        int shares = prefs.getInt("app_share_count", 0);
        // Delivers RESULT_OK for the chooser as if the user had come back from the share sheet;
        // the count must rise by exactly one.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(shares + 1, prefs.getInt("app_share_count", 0));
        // A key that was absent before is removed rather than set to 0, so later reads see the
        // same state; commit writes synchronously.
        if (counted) prefs.edit().putInt("app_share_count", shares).commit();
        else prefs.edit().remove("app_share_count").commit();
    }

    // For a signed-in user the drawer header's entry reads Share the app and offers the invitation
    @Test
    public void headerSharesForASignedInUser() {
        // A copy of every stored preference, put back in the finally so that whatever signing in
        // and building the editor stored is undone.
        Map<String, ?> kept = new HashMap<>(AppServices.getPreferences().getAll());
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(new AuthCredential("password", "sam.share@example.org") { }).getResult();
        try {
            // The editor is built only after signing in, so its header is drawn for a signed-in
            // user.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            TextView entry = activity.findViewById(R.id.nav_header_sign_into_app);
            assertEquals(activity.getString(R.string.nav_header_share_app), entry.getText().toString());
            entry.performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            while (started != null && started.requestCode != 103) started = shadowOf(activity).getNextStartedActivityForResult();
            Intent share = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(activity.getString(R.string.invitation_message), share.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            auth.signOut();
            PrefsBackup.putBack(AppServices.getPreferences(), kept);
        }
    }

    // Plus bought on the paywall (the test's own call sets the store paid): back in the editor the
    // post-purchase refresh shows the drawer header's Plus badge. A sandbox of its own, as DownloadCvTest says why.
    @Test
    @Config(instrumentedPackages = "com.revenuecat.purchases")
    public void aPurchaseOnThePaywallRefreshesTheEditor() {
        // Drains work already queued on the main looper before the editor is built.
        idle();
        ActivityController<MainActivity> editor = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The test starts unpaid, so the badge must be GONE before the purchase.
        assertEquals(View.GONE, editor.get().findViewById(R.id.nav_header_plus_animation).getVisibility());
        // Paused as it would be with the paywall on top; the resume below is what brings the
        // editor back for its refresh.
        editor.pause();
        SuperPurchaseActivity paywall = Robolectric.buildActivity(SuperPurchaseActivity.class,
                new Intent(editor.get(), SuperPurchaseActivity.class).putExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY", "General")).setup().get();
        idle();
        // Taken before the store is set paid, so the finally can hand this same instance the
        // earlier customer info.
        Purchases purchases = Purchases.getSharedInstance();
        // The info returned here is kept as unpaid and restored in the finally.
        CustomerInfo unpaid = Plus.paid();
        try {
            idle();
            // The paywall must have finished by itself once the purchase went through.
            assertTrue(paywall.isFinishing());
            editor.resume();
            idle();
            assertEquals(View.VISIBLE, editor.get().findViewById(R.id.nav_header_plus_animation).getVisibility());
        } finally {
            purchases.setCustomerInfo(unpaid);
            // Idles so the restored unpaid state is applied before the next test starts.
            idle();
        }
    }

    /** Lets screens load: their work runs on the IO dispatcher, then on the main looper. */
    private static void idle() {
        // Twenty rounds of idling, each followed by 20 ms of real sleep (about 400 ms in all),
        // give IO-dispatcher work time to post back. The final idle runs whatever arrived during
        // the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
