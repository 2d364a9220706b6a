// Stand-in for RevenueCat's LogInResult: the customer info and whether the user was created.
package com.revenuecat.purchases.data

import com.revenuecat.purchases.CustomerInfo

data class LogInResult(val customerInfo: CustomerInfo, val created: Boolean)
