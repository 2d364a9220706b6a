/*
 * Drives the paywall screen, SuperPurchaseActivity, through Robolectric against the app-wide
 * Purchases instance. Each test puts offerings on that instance and calls resetOfferings so the
 * app fetches them again. It then opens the paywall by intent with a type name, idles the main
 * looper so posted work finishes, and finds and clicks its texts. Purchase requests are counted
 * before a click and read back after, because the same Purchases instance keeps every request made
 * during the run. Preferences and Remote Config defaults that a test changes are restored in
 * finally blocks.
 */
package mivirio.cvbuilder.monetize;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Price;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.StoreProduct;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;

/**
 * The Plus paywall shows the store's prices; a price button selects its plan and asks the store to buy
 * it, which answers unpaid, so the paywall stays open; cancel closes it unbought. The Discount paywall prices and
 * buys the discount offering's plans; with employment-level pricing the offering named after the user's level prices
 * the paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    /** The store stand-in is the one the app configured for the whole run: its offerings are put back after. */
    @After
    public void restoreOfferings() {
        // The offerings are emptied and then the app's fetched copy is dropped, so the next test
        // starts with no offerings unless it sets its own.
        Purchases.getSharedInstance().setOfferings(new Offerings(null));
        AppServices.getCredentialProvider().accountManager().resetOfferings();
    }

    @Test
    public void priceButtonBuysNothingAndCancelCloses() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Purchases purchases = Purchases.getSharedInstance();
        // The two packages become two price buttons; the lifetime one at €29.99 is the one clicked
        // below.
        purchases.setOfferings(new Offerings(new Offering("default", Collections.emptyMap(), Arrays.asList(
                new Package("$rc_monthly", new StoreProduct("plus_monthly", new Price("€4.99"))),
                new Package("$rc_lifetime", new StoreProduct("plus_lifetime", new Price("€29.99")))))));
        // The app keeps the offerings it fetched; the store's new ones are fetched again, as after an account change.
        AppServices.getCredentialProvider().accountManager().resetOfferings();

        Intent intent = new Intent(app, SuperPurchaseActivity.class)
                .putExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY", "General")
                .putExtra("SUPER_PURCHASE_HAS_CANCEL_BUTTON_KEY", true);
        // setup() takes the activity through create, start and resume; the cancel-button extra
        // gives the screen the Cancel button that the last steps click.
        Activity activity = Robolectric.buildActivity(SuperPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        assertNotNull(find(content, "Cancel anytime."));
        // The count is taken before the click, so the checks below look only at the request this
        // click adds.
        int asked = purchases.getPurchaseRequests().size();
        find(content, "€29.99 lifetime").performClick();
        // The purchase request may be recorded after performClick returns, so this polls up to 100
        // times at 20 ms, about two seconds, and stops as soon as the count grows.
        for (int i = 0; i < 100 && purchases.getPurchaseRequests().size() == asked; i++) {
            Thread.sleep(20);
        }
        // Idling again runs the UI work posted after the store answered, before any text is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Finding this line checks that the lifetime plan became the selected one.
        assertNotNull(find(content, "One payment, yours for good."));

        // The price button asked the store to buy its plan with the paywall; the store answers unpaid.
        assertEquals(asked + 1, purchases.getPurchaseRequests().size());
        PurchaseParams request = purchases.getPurchaseRequests().get(asked);
        assertEquals("plus_lifetime", request.getPackageToPurchase().getProduct().getId());
        // The request carries this paywall activity itself, not some other context.
        assertSame(activity, request.getActivity());
        assertFalse(AppServices.getCredentialProvider().isSubscribed());

        // The paywall stays open for another try: its continue button is enabled again.
        assertTrue(find(content, "Continue").isEnabled());
        // Not finishing before Cancel and finishing after it shows that the click alone closes the
        // screen.
        assertFalse(activity.isFinishing());
        find(content, "Cancel").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDiscountAndTheEmploymentLevelPaywallsPriceFromTheirOfferings() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppServices.getPreferences();
        // Every preference is copied before the employment level is written, so the finally block
        // can put them all back.
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        Purchases purchases = Purchases.getSharedInstance();
        Offering manager = new Offering("manager", Collections.emptyMap(), Arrays.asList(
                new Package("$rc_monthly", new StoreProduct("plus_monthly_manager", new Price("€9.99", 9_990_000L)))));
        Offering discount = new Offering("discount_offering", Collections.emptyMap(), Arrays.asList(
                new Package("$rc_monthly", new StoreProduct("plus_monthly_discount", new Price("€2.99", 2_990_000L)))));
        // With isEmploymentLevelPricing false on the default offering, the level plays no part,
        // and the Discount paywall prices from discount_offering at €2.99 rather than the default
        // €4.99.
        purchases.setOfferings(new Offerings(new Offering("default", Map.of("isEmploymentLevelPricing", false), Arrays.asList(
                new Package("$rc_monthly", new StoreProduct("plus_monthly", new Price("€4.99", 4_990_000L))))),
                Map.of("manager", manager, "discount_offering", discount)));
        AppServices.getCredentialProvider().accountManager().resetOfferings();
        try {
            View content = open(app, "Discount");
            assertNotNull(find(content, "€2.99 per month"));
            int asked = purchases.getPurchaseRequests().size();
            find(content, "€2.99 per month").performClick();
            // This uses the same two-second poll for the request as the first test.
            for (int i = 0; i < 100 && purchases.getPurchaseRequests().size() == asked; i++) {
                Thread.sleep(20);
            }
            assertEquals("plus_monthly_discount", purchases.getPurchaseRequests().get(asked).getPackageToPurchase().getProduct().getId());

            // commit writes at once, so the level is stored before the paywall below reads it.
            prefs.edit().putString("onboarding_employment_level_key", "MANAGER").commit();
            // Now the flag is true and the level is MANAGER, so the offering named "manager"
            // should price the General paywall at €9.99 instead of €4.99.
            purchases.setOfferings(new Offerings(new Offering("default", Map.of("isEmploymentLevelPricing", true), Arrays.asList(
                    new Package("$rc_monthly", new StoreProduct("plus_monthly", new Price("€4.99", 4_990_000L))))),
                    Map.of("manager", manager, "discount_offering", discount)));
            // Resetting again makes the next paywall read these offerings, not the ones fetched
            // for the Discount paywall.
            AppServices.getCredentialProvider().accountManager().resetOfferings();
            assertNotNull(find(open(app, "General"), "€9.99 per month"));
        } finally {
            PrefsBackup.putBack(prefs, kept);
        }
    }

    @Test
    public void eachPaywallIsTitledWithItsFeature() {
        Context app = RuntimeEnvironment.getApplication();
        View downloads = open(app, "UnlimitedDownloads");
        // Texts are compared with the string resources, so the test follows any change to their
        // wording.
        assertNotNull(find(downloads, app.getString(mivirio.cvbuilder.R.string.plus_title_unlimited_downloads)));
        assertNotNull(find(downloads, app.getString(mivirio.cvbuilder.R.string.plus_subtitle_unlimited_downloads)));
        assertNotNull(find(downloads, app.getString(mivirio.cvbuilder.R.string.plus_benefit_unlimited_downloads)));
        assertNotNull(find(open(app, "CvHosting"), app.getString(mivirio.cvbuilder.R.string.plus_title_cv_link)));
        assertNotNull(find(open(app, "General"), app.getString(mivirio.cvbuilder.R.string.plus_title_general)));
    }

    /**
     * The en-rIN qualifier gives an English locale with India as the country, which picks the
     * reviews shown once the flag is on.
     */
    @Test
    @Config(qualifiers = "en-rIN")
    @SuppressWarnings("unchecked")
    public void theReviewsFlagShowsTheReviewsOfTheUsersCountry() throws Exception {
        // The flag is turned on by writing into the private defaults map of the app's
        // FirebaseRemoteConfig through reflection; put returns the earlier value, or null if there
        // was none.
        Field field = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        field.setAccessible(true);
        Map<String, String> defaults = (Map<String, String>) field.get(AppServices.getRemoteConfig());
        String kept = defaults.put("paywall_reviews_by_country_language", "true");
        try {
            View content = open(RuntimeEnvironment.getApplication(), "General");
            // The expected quote is the review kept for users in India.
            assertNotNull(find(content, "This is the best CV creation / editing tool you'll find online. — Arjun P."));
        } finally {
            // The earlier value is put back, or the key is removed when there was none, so other
            // tests see the defaults unchanged.
            if (kept == null) defaults.remove("paywall_reviews_by_country_language");
            else defaults.put("paywall_reviews_by_country_language", kept);
        }
    }

    /**
     * Opens a paywall of the given type name without the cancel-button extra, idles the main
     * looper so its work settles, and returns the content root for text searches.
     */
    private static View open(Context app, String type) {
        Intent intent = new Intent(app, SuperPurchaseActivity.class).putExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY", type);
        Activity activity = Robolectric.buildActivity(SuperPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.content);
    }
}
