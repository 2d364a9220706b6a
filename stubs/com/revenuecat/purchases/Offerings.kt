// Stand-in for RevenueCat's Offerings and Offering: the current offering and the others by identifier, their metadata and packages.
package com.revenuecat.purchases

class Offerings @JvmOverloads constructor(val current: Offering?, val all: Map<String, Offering> = emptyMap()) {
    fun b(): Offering? = current

    fun getOffering(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val metadata: Map<String, Any>, val availablePackages: List<Package> = emptyList()) {
    fun c(): Map<String, Any> = metadata

    val monthly: Package? get() = availablePackages.firstOrNull { it.identifier == "\$rc_monthly" }

    val lifetime: Package? get() = availablePackages.firstOrNull { it.identifier == "\$rc_lifetime" }

    @Suppress("UNCHECKED_CAST")
    fun <T> getMetadataValue(key: String, default: T): T = metadata[key] as? T ?: default
}
