/*
 * Opens PlusPurchaseActivity with an activity-type ordinal in its intent and checks what it shows
 * from the offerings set on the shared Purchases instance. That covers the title for the type, the
 * price buttons, a failure message after an unpaid purchase, the fallback when no offering exists,
 * a dialog after a download, and pricing by employment level. @Before and @After both reset the
 * app's fetched offerings, so the offerings a test sets are the ones the screen loads.
 */
package mivirio.cvbuilder.monetize;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Price;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.StoreProduct;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static mivirio.cvbuilder.ViewText.find;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.ui.plus_two.PlusPurchaseActivity;
import plus.PlusActivityType;
import repository.PlusRepository;

/** The alternative Plus screen shows the offered prices; buying one meets the store, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PlusPurchaseTest {

    /** The store stand-in and the app's RevenueCatManager live for the whole run: their offerings are put back after. */
    @Before
    public void forgetLoadedOfferings() {
        // Dropping offerings fetched by an earlier test makes the screen fetch the ones this test
        // sets.
        AppServices.getCredentialProvider().accountManager().resetOfferings();
    }

    @After
    public void restoreOfferings() {
        // The no-offering test sets none of its own, so it sees the empty offerings left here.
        Purchases.getSharedInstance().setOfferings(new Offerings(null));
        AppServices.getCredentialProvider().accountManager().resetOfferings();
    }

    @Test
    public void priceButtonStartsPurchaseThatEndsUnpaid() {
        Context app = RuntimeEnvironment.getApplication();
        Purchases purchases = Purchases.getSharedInstance();
        purchases.setOfferings(new Offerings(new Offering("default", Collections.emptyMap(), Arrays.asList(
                new Package("$rc_monthly", new StoreProduct("plus_monthly", new Price("€4.99"))),
                new Package("$rc_lifetime", new StoreProduct("plus_lifetime", new Price("€29.99")))))));

        Intent intent = new Intent(app, PlusPurchaseActivity.class)
                .putExtra("PLUS_PURCHASE_ACTIVITY_TYPE_KEY", PlusActivityType.MoreTemplates.ordinal());
        Activity activity = Robolectric.buildActivity(PlusPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        assertNotNull(find(content, "Use every CV template"));
        // Both packages show up as buttons labelled with their price alone.
        assertNotNull(find(content, "€29.99"));
        // The message is checked as absent before the click, so its later presence is known to
        // come from the click.
        assertNull(find(content, "The purchase was not completed"));

        // Unlike the paywall test, no poll follows: one idle of the main looper is enough for the
        // failure message to appear.
        find(content, "€4.99").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(find(content, "The purchase was not completed"));
        // hasPlus reads the customer info the Purchases instance holds, which the unpaid answer
        // left without Plus.
        assertFalse(PlusRepository.INSTANCE.hasPlus(purchases.getCustomerInfo()));
    }

    @Test
    public void unknownTypeFallsBackToUnlimitedDownloadsAndNoOfferingShowsNoPrices() {
        Context app = RuntimeEnvironment.getApplication();

        // The ordinal 99 matches no type the screen knows, so it falls back to the
        // unlimited-downloads text; no offerings are set, so a notice takes the place of the
        // prices.
        Intent intent = new Intent(app, PlusPurchaseActivity.class).putExtra("PLUS_PURCHASE_ACTIVITY_TYPE_KEY", 99);
        Activity activity = Robolectric.buildActivity(PlusPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        assertNotNull(find(content, "Download your CV as often as you like"));
        assertNotNull(find(content, "No offers available right now"));
    }

    @Test
    public void afterADownloadThePlusContentOpensOverTheScreen() {
        Context app = RuntimeEnvironment.getApplication();

        Intent intent = new Intent(app, PlusPurchaseActivity.class)
                .putExtra("PLUS_PURCHASE_ACTIVITY_TYPE_KEY", PlusActivityType.NewCv.ordinal())
                .putExtra("PLUS_PURCHASE_IS_POST_CV_DOWNLOAD_KEY", true);
        Activity activity = Robolectric.buildActivity(PlusPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(find(activity.findViewById(android.R.id.content), "Your CV has been downloaded"));
        // Besides the download message in the activity's views, a dialog is open and showing over
        // the screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withEmploymentLevelPricingTheLevelsOfferingPricesTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppServices.getPreferences();
        // The preferences are copied before MANAGER is written and put back in the finally block.
        Map<String, ?> kept = new HashMap<>(prefs.getAll());
        prefs.edit().putString("onboarding_employment_level_key", "MANAGER").commit();
        Offering manager = new Offering("manager", Collections.emptyMap(), Arrays.asList(
                new Package("$rc_monthly", new StoreProduct("plus_monthly_manager", new Price("€9.99")))));
        // No resetOfferings follows this: the @Before reset already makes the screen fetch these
        // offerings when it opens.
        Purchases.getSharedInstance().setOfferings(new Offerings(new Offering("default", Map.of("isEmploymentLevelPricing", true),
                Arrays.asList(new Package("$rc_monthly", new StoreProduct("plus_monthly", new Price("€4.99"))))),
                Map.of("manager", manager)));
        try {
            Intent intent = new Intent(app, PlusPurchaseActivity.class)
                    .putExtra("PLUS_PURCHASE_ACTIVITY_TYPE_KEY", PlusActivityType.General.ordinal());
            Activity activity = Robolectric.buildActivity(PlusPurchaseActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View content = activity.findViewById(android.R.id.content);

            // Only the manager price shows; the default €4.99 does not appear anywhere.
            assertNotNull(find(content, "€9.99"));
            assertNull(find(content, "€4.99"));
        } finally {
            PrefsBackup.putBack(prefs, kept);
        }
    }
}
