/*
 * paid reads the shared customer first, then installs a customer with an active plus entitlement
 * under the same app user id, so only the entitlements change.
 */
package mivirio.cvbuilder;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import java.util.Map;

/** A test's own purchase: the billing stand-in's customer holds the active "plus" entitlement. */
public final class Plus {
    private Plus() {
    }

    /** Makes the customer paid; returns the customer it replaced, for the test to put back. */
    public static CustomerInfo paid() {
        Purchases purchases = Purchases.getSharedInstance();
        // Read before the replacement, so the returned customer is the previous one.
        CustomerInfo before = purchases.getCustomerInfo();
        purchases.setCustomerInfo(new CustomerInfo(
                new EntitlementInfos(Map.of("plus", new EntitlementInfo(true, null))), purchases.getAppUserID()));
        return before;
    }
}
