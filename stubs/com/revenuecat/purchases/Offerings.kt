// Stand-in for RevenueCat's Offerings and Offering: the current offering, its metadata and packages.
package com.revenuecat.purchases

class Offerings(val current: Offering?) {
    fun b(): Offering? = current
}

class Offering(val identifier: String, val metadata: Map<String, Any>, val availablePackages: List<Package> = emptyList()) {
    fun c(): Map<String, Any> = metadata

    @Suppress("UNCHECKED_CAST")
    fun <T> getMetadataValue(key: String, default: T): T = metadata[key] as? T ?: default
}
