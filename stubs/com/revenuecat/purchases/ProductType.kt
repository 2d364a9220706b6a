// Stand-in for RevenueCat's ProductType.
package com.revenuecat.purchases

enum class ProductType { SUBS, INAPP, UNKNOWN }
