package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.plus.SuperUserActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusMemberPageTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // Job 39: the Plus member page lists the Plus benefits only once the store reports the user's Plus entitlement
    @Test
    public void benefitsShowOnlyForAPlusMember() throws Exception {
        SuperUserActivity free = Robolectric.buildActivity(SuperUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ViewText.find(free.getWindow().getDecorView(), free.getString(R.string.nav_header_plus)));
        assertNull(ViewText.find(free.getWindow().getDecorView(), free.getString(R.string.plus_benefit_unlimited_downloads)));

        Purchases purchases = Purchases.getSharedInstance();
        purchases.setCustomerInfo(new CustomerInfo(
                new EntitlementInfos(Map.of("plus", new EntitlementInfo(true, null))), purchases.getAppUserID()));
        settle();

        SuperUserActivity member = Robolectric.buildActivity(SuperUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ViewText.find(member.getWindow().getDecorView(), member.getString(R.string.plus_benefit_unlimited_downloads)));
    }
}
