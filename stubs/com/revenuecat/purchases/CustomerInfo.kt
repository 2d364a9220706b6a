// Stand-in for RevenueCat's CustomerInfo and its entitlements: built by the stand-in SDK or a test.
package com.revenuecat.purchases

import java.util.Date

class CustomerInfo(val entitlements: EntitlementInfos, val originalAppUserId: String) {
    companion object {
        internal fun unpaid(appUserID: String) = CustomerInfo(EntitlementInfos(emptyMap()), appUserID)
    }
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    /** The entitlements in force now. */
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val isActive: Boolean, val expirationDate: Date?)
