package unnamed

import com.revenuecat.purchases.Package

/**
 * The paywall's store packages in PlanType order (TaskInvoker kind 1 buys the one of the selected plan):
 * monthly, lifetime, discount monthly, discount lifetime; null where the store serves none.
 */
class PaywallState(
    @JvmField val firstPackage: Package?,
    @JvmField val secondPackage: Package?,
    @JvmField val thirdPackage: Package?,
    @JvmField val fourthPackage: Package?,
)
