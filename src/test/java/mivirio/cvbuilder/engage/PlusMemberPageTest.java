/*
 * Tests the Plus member page and the drawer's routes to it. Each test first settles the main
 * looper so start-up work is done. The purchase test then installs a Plus purchase through
 * Plus.paid, builds MainActivity, clicks the drawer item and the header badge, and builds the
 * started activities from the intents they sent. It also switches a remote-config value by
 * reaching into FirebaseRemoteConfig's defaults map through reflection. The finally block removes
 * that key, puts back the earlier customer info and settles, so the process-wide services end as
 * they began.
 */
package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.Plus;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.plus.SuperUserActivity;
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity;

/**
 * These tests run in a Robolectric sandbox of their own (a fresh app process; the instrumented
 * package only sets the sandbox apart): Robolectric drops the main-looper work still queued when a test ends,
 * so a test that ends before the app's start-up work reaches the main looper leaves RevenueCatManager's first
 * customer-info refresh holding its lock for the rest of the process, and a purchase set later is never read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.revenuecat.purchases")
public class PlusMemberPageTest {

    /** The app's start-up work in this process (the store's first customer-info refresh) finishes first. */
    @Before
    public void startUp() throws InterruptedException {
        settle();
    }

    /**
     * Fifty rounds of idling with a 20 ms sleep between them, about a second in all. The sleeps
     * give work posted from background threads time to reach the main looper, whereas a single
     * idle only runs what is already queued.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The remote config's values, as the instance AppServices keeps for the process serves them (stands for a fetched config). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> remoteConfigDefaults() throws Exception {
        // Reads a declared field by name, so if the library has no field called "defaults",
        // getDeclaredField throws NoSuchFieldException and the test fails before any assertion.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        // Returns the live map rather than a copy, so put and remove change what the config serves
        // immediately.
        return (Map<String, String>) defaults.get(AppServices.getRemoteConfig());
    }

    // The Plus member page shows its header, and the Plus benefits stay hidden for a user without Plus
    @Test
    public void benefitsStayHiddenWithoutPlus() {
        // No purchase is installed here, so the page sees the process's current customer info; the
        // other test's finally puts back whatever info it found.
        SuperUserActivity page = Robolectric.buildActivity(SuperUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ViewText.find(page.getWindow().getDecorView(), page.getString(R.string.nav_header_plus)));
        assertNull(ViewText.find(page.getWindow().getDecorView(), page.getString(R.string.plus_benefit_unlimited_downloads)));
    }

    // Once the store reports the test's own Plus purchase, the drawer's Plus item opens the member page
    // (not the paywall), which lists the Plus benefits, or the post-purchase page when the remote config asks for it
    @Test
    public void aPlusMemberReachesTheMemberPageFromTheDrawer() throws Exception {
        Purchases purchases = Purchases.getSharedInstance();
        // The value returned is what finally hands back to setCustomerInfo, so the store ends with
        // the customer info it had before.
        CustomerInfo unpaid = Plus.paid();
        try {
            // Settles before building MainActivity so the installed purchase has reached the app
            // by the time the activity reads it.
            settle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            main.findViewById(R.id.nav_get_pro).performClick();
            // getNextStartedActivity pops intents in start order, so this is the Plus item's
            // intent and the next one is the badge's.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SuperUserActivity.class.getName(), started.getComponent().getClassName());
            // The drawer header's Plus badge, shown to Plus users, opens the member page too.
            main.getNavHeaderView().findViewById(R.id.nav_header_plus_animation).performClick();
            assertEquals(SuperUserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // Built from the started intent, so the page receives the same extras the drawer sent.
            SuperUserActivity member = Robolectric.buildActivity(SuperUserActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(ViewText.find(member.getWindow().getDecorView(), member.getString(R.string.plus_benefit_unlimited_downloads)));

            // With the post-purchase page switched on in the remote config, the Plus item opens it; Continue closes it.
            remoteConfigDefaults().put(main.getString(R.string.REMOTE_CONFIG_KEY_POST_PLUS_PURCHASE), "true");
            main.findViewById(R.id.nav_get_pro).performClick();
            Intent postPlus = shadowOf(main).getNextStartedActivity();
            assertEquals(PostPlusPurchaseActivity.class.getName(), postPlus.getComponent().getClassName());
            PostPlusPurchaseActivity page = Robolectric.buildActivity(PostPlusPurchaseActivity.class, postPlus).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewText.find(page.getWindow().getDecorView(), page.getString(R.string.action_continue)).performClick();
            assertTrue(page.isFinishing());
        } finally {
            // main is out of scope here, so the key is resolved from the application context.
            remoteConfigDefaults().remove(RuntimeEnvironment.getApplication().getString(R.string.REMOTE_CONFIG_KEY_POST_PLUS_PURCHASE));
            purchases.setCustomerInfo(unpaid);
            // Settles so the restored customer info has reached the app before the subscription
            // check below.
            settle();
        }
        // Confirms that putting back the customer info reached the app, leaving the user
        // unsubscribed for later tests.
        assertEquals(false, AppServices.getCredentialProvider().isSubscribed());
    }
}
