// Stand-in for RevenueCat's Purchases SDK entry point: answers unpaid; only a test's own call sets an entitlement.
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import java.util.UUID

class Purchases private constructor(appUserID: String?) {
    var appUserID: String = appUserID ?: anonymousId()
        private set

    val isAnonymous: Boolean
        get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    /** What the store holds for the current user: no entitlement unless a test sets one. */
    var customerInfo: CustomerInfo = CustomerInfo.unpaid(this.appUserID)
        set(value) {
            field = value
            updatedCustomerInfoListener?.onReceived(value)
        }

    /** The offerings the store serves: none unless a test sets them. */
    var offerings: Offerings = Offerings(null)

    /** Where the app's ad events go (kept on this device). */
    val adTracker: unnamed.AdEventTracker = unnamed.AdEventTracker()

    /** The purchases the app has asked the store for, kept here (the store sheet closes with nothing bought). */
    val purchaseRequests: MutableList<PurchaseParams> = ArrayList()

    /** Attributes the app has sent, kept here instead of being uploaded. */
    val attributes: MutableMap<String, String?> = LinkedHashMap()

    fun c(): String = appUserID

    fun d(): Boolean = isAnonymous

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    fun g(attributes: Map<String, String?>) = setAttributes(attributes)

    fun h(listener: UpdatedCustomerInfoListener?) {
        updatedCustomerInfoListener = listener
    }

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
        attributes["\$firebaseAppInstanceId"] = firebaseAppInstanceID
    }

    /** Switches to another user, anonymous when null; the new user has bought nothing. */
    internal fun switchUser(newAppUserID: String?) {
        appUserID = newAppUserID ?: anonymousId()
        customerInfo = CustomerInfo.unpaid(appUserID)
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"

        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel
            get() = unnamed.LogConfig.level
            set(value) { unnamed.LogConfig.level = value }

        /** Whether configure() has run in this process. */
        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID).also { instance = it }

        private fun anonymousId(): String = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    /** Entitlement verification is off: the stand-in has no backend signatures to check. */
    val verificationMode: EntitlementVerificationMode get() = EntitlementVerificationMode.DISABLED


    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun c(appUserID: String?): Builder = appUserID(appUserID)

        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey, appUserID)

        fun e(): PurchasesConfiguration = build()
    }
}

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}

enum class EntitlementVerificationMode {
    DISABLED,
    INFORMATIONAL,
}

enum class CacheFetchPolicy {
    CACHE_ONLY,
    CACHED_OR_FETCHED,
}

/** Stand-in for the SDK's UI configuration; the app reads none of it. */
class UiConfig
