// Stand-in for RevenueCat's Offerings and Offering: the current offering and its metadata.
package com.revenuecat.purchases

class Offerings(val current: Offering?) {
    fun b(): Offering? = current
}

class Offering(val identifier: String, val metadata: Map<String, Any>) {
    fun c(): Map<String, Any> = metadata

    @Suppress("UNCHECKED_CAST")
    fun <T> getMetadataValue(key: String, default: T): T = metadata[key] as? T ?: default
}
