/*
 * Opens the hosted-CV screen from the editor drawer and checks both the offer and the publish
 * cycle. The monetization state, Firebase Auth, Firestore and Storage are used as the app reaches
 * them, through AppServices and the Firebase singletons. The free path presses Continue and looks
 * for the paywall. The Plus path signs a user in and seeds that user's document, then uploads
 * under a link name, copies the link, switches off the e-mail, updates and deletes, checking the
 * Storage file and the user document after each step. Waits use settle, repeated until the
 * expected tab or toast shows.
 */
package mivirio.cvbuilder.output;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mivirio.cvbuilder.Plus;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.ui.hostedcv.HostedCvFragment;
import unnamed.HostedCvTab;
import unnamed.HostedCvViewModel;

/**
 * Publishing the CV online, from the drawer: a free user's offer opens the CvHosting paywall; a signed-in
 * Plus user uploads the CV, copies its link, updates and deletes it. The sandbox is DownloadCvTest's (the reason
 * is written there): a purchase set by the test's own call is read by the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class,
        PdfShadows.ShadowPage.class}, instrumentedPackages = "com.revenuecat.purchases")
public class HostedCvTest {

    /** The app's start-up work in this process (the store's first customer-info refresh) finishes first. */
    @Before
    public void startUp() throws InterruptedException {
        settle();
    }

    @Test
    public void withoutASubscriptionTheOfferOpensTheCvHostingPaywall() throws Exception {
        // The drawer item is only reachable once MainActivity is set up and settled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        HostedCvFragment fragment = open(activity);
        find(fragment.requireView(), "Continue").performClick();
        settle();

        Intent paywall = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started before the paywall, so intents without the paywall's
        // type extra are skipped. If none carries it, paywall ends up null and the next line
        // throws.
        while (paywall != null && !paywall.hasExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY")) {
            paywall = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("CvHosting", paywall.getStringExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY"));
        // Going to the paywall leaves the screen on the SALES tab.
        assertEquals(HostedCvTab.SALES, ((HostedCvViewModel) fragment.viewModel.getValue()).getSelectedTab().getValue());
    }

    @Test
    public void aSignedInPlusUserUploadsCopiesUpdatesAndDeletesTheOnlineCv() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppServices.getCrashReporter().prefs;
        // A copy of the CV store, written back in the finally block together with the purchase
        // state, the sign-in and the files this test creates.
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        Purchases purchases = Purchases.getSharedInstance();
        CustomerInfo unpaid = Plus.paid();
        // The sign-in uses an anonymous AuthCredential subclass with the password provider.
        // getResult is read without waiting, which requires the sign-in task to have completed
        // already.
        String uid = FirebaseAuth.getInstance().signInWithCredential(new AuthCredential("password", "jane@example.org") { })
                .getResult().getUser().getUid();
        // The signed-in account's user document, as its sign-up wrote it.
        AppServices.getFirestore().collection("users").document(uid).set(Map.of("contact_info", Map.of("name", "Jane Smith", "mobile", "07700900123", "address", "12 High Street")));
        // As the app's sign-in does: the signed-in CV holder drops what it held before and reads this user's document.
        AppServices.getWeakRecordStore().invalidateCache();
        AppServices.getWeakRecordStore().refresh();
        try {
            // Lets the refresh and the start-up work post their results before the editor reads
            // the signed-in CV.
            settle();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            HostedCvFragment fragment = open(activity);
            HostedCvViewModel viewModel = (HostedCvViewModel) fragment.viewModel.getValue();
            find(fragment.requireView(), "Continue").performClick();
            settle();
            // With Plus, the Continue button leads to the UPLOAD tab instead of a paywall.
            assertEquals(HostedCvTab.UPLOAD, viewModel.getSelectedTab().getValue());

            // A link name with a space is refused: the name stays as it was.
            field(fragment.requireView()).setText("Jane Smith CV");
            settle();
            // The refused name leaves the view model's tab name at its empty starting value.
            assertEquals("", viewModel.getTabName());
            field(fragment.requireView()).setText("jane-smith");
            settle();
            // Uploading renders the PDF and writes it to Storage and to the user document off the
            // main flow, so up to 50 settle rounds wait for the screen to switch to UPDATE.
            find(fragment.requireView(), "Upload").performClick();
            for (int i = 0; i < 50 && viewModel.getSelectedTab().getValue() != HostedCvTab.UPDATE; i++) settle();
            assertEquals(HostedCvTab.UPDATE, viewModel.getSelectedTab().getValue());
            // The file lives under public-resumes, named by the link name plus .pdf; 10,000,000 is
            // the most bytes getBytes will download.
            byte[] pdf = FirebaseStorage.getInstance().getReference("public-resumes/jane-smith.pdf").getBytes(10_000_000).getResult();
            String text = new String(pdf, StandardCharsets.ISO_8859_1);
            assertTrue(text, text.contains("(Jane Smith) Tj"));
            // The switches as they start (mobile on, address off) hold for the published PDF.
            assertTrue(text.contains("07700900123") && !text.contains("12 High Street"));
            DocumentSnapshot user = AppServices.getFirestore().collection("users").document(uid).get().getResult();
            // The user document records the link name and the screen the hosted CV is on, which
            // here is UPDATE.
            assertEquals("jane-smith", user.getString("hosted_cv_file_name"));
            assertEquals("UPDATE", user.getString("hosted_cv_screen_type"));

            View screen = fragment.requireView();
            // The copy-link button puts the public address of the hosted file, built from the link
            // name, on the clipboard.
            find(screen, app.getString(R.string.hosted_cv_copy_link)).performClick();
            ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
            assertEquals("https://resume-share.example/resumes/jane-smith", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            // The email switch goes off; the update publishes the CV again with the contact visibilities as they are.
            find(screen, "✓ " + app.getString(R.string.contact_info_email)).performClick();
            settle();
            find(fragment.requireView(), app.getString(R.string.hosted_cv_update)).performClick();
            // Success is signalled only by a toast, so the loop waits until the latest toast's
            // text is the update-success string.
            for (int i = 0; i < 50 && !app.getString(R.string.hosted_cv_update_success).equals(ShadowToast.getTextOfLatestToast()); i++) settle();
            assertEquals(app.getString(R.string.hosted_cv_update_success), ShadowToast.getTextOfLatestToast());
            Map<?, ?> visibilities = (Map<?, ?>) AppServices.getFirestore().collection("users").document(uid).get().getResult()
                    .get("hosted_cv_contact_visibilities");
            // Each contact's visibility is stored in a map in the user document, keyed by field,
            // and the e-mail entry must be false after the update.
            assertEquals(false, visibilities.get("hosted_cv_contact_visibilities_email"));

            find(fragment.requireView(), app.getString(R.string.hosted_cv_update_delete)).performClick();
            // Delete asks for confirmation first, and the positive button confirms it.
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 50 && viewModel.getSelectedTab().getValue() != HostedCvTab.SALES; i++) settle();
            assertEquals(HostedCvTab.SALES, viewModel.getSelectedTab().getValue());
            // After deletion, the Storage file is gone and the document's link name is emptied,
            // while the screen is back on the sales tab.
            assertFalse(FirebaseStorage.getInstance().getReference("public-resumes/jane-smith.pdf").getDownloadUrl().isSuccessful());
            assertEquals("", AppServices.getFirestore().collection("users").document(uid).get().getResult().getString("hosted_cv_file_name"));
        } finally {
            // Cleanup runs even when an assertion failed. It removes the user document and the
            // local CV PDF, signs out, then restores the purchase and the preferences.
            AppServices.getFirestore().collection("users").document(uid).delete();
            new File(app.getFilesDir(), app.getString(R.string.file_name_pdf_cv)).delete();
            FirebaseAuth.getInstance().signOut();
            // The app's sign-out drops the signed-in CV holder's document and listener; the bare sign-out does not.
            AppServices.getWeakRecordStore().invalidateCache();
            purchases.setCustomerInfo(unpaid);
            restore(prefs, kept);
            settle();
        }
    }

    /** The drawer's hosted-CV item, and the screen it navigates to. */
    private static HostedCvFragment open(MainActivity activity) throws InterruptedException {
        // Clicks the drawer item, then looks among the nav host's child fragments, where the
        // navigation component places the destination; the first HostedCvFragment found is
        // returned.
        activity.findViewById(R.id.nav_hosted_pdf).performClick();
        settle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment shown : host.getChildFragmentManager().getFragments()) {
            if (shown instanceof HostedCvFragment) return (HostedCvFragment) shown;
        }
        throw new AssertionError("the hosted-CV screen is not shown");
    }

    private static void restore(SharedPreferences prefs, Map<String, ?> kept) {
        PrefsBackup.putBack(prefs, kept);
    }

    // Ten rounds of running the due main-looper tasks with 20 ms real sleeps in between, about 200
    // ms in all, so work finishing on other threads can post back. idle does not advance the
    // clock, unlike the idleFor used in DownloadCvTest.
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // Returns the first EditText in depth-first order; the test relies on the link-name field
    // being the first one on the hosted-CV screen.
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
