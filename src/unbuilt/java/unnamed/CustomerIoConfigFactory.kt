/*
 * Builds the Customer.io configuration for the application. It starts from an inactive builder,
 * registers the in-app messaging module and then the push module as listeners, and takes the
 * region from the key pattern match or falls back to the default. It then copies the builder's
 * fields into the final config.
 */
package unnamed

import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import mivirio.cvbuilder.MyApplication

class CustomerIoConfigFactory private constructor() {

    fun createCustomerIoConfig(application: MyApplication): CustomerIoConfig {
        val builder = PurchasesConfig(application)
        // This inactive flag is passed into the config as `builder.active`.
        builder.active = false

        val messagingInApp = MessagingInAppModuleConfig.Builder("YOUR_CUSTOMER_IO_SITE_ID", RegionCode).build()
        builder.listeners.add(ModuleMessagingInApp(messagingInApp))
        builder.listeners.add(MessagingPushModule())

        // The region comes from the second group of the key match; without one the default region is used
        val region = findKeyMatch(ApiKeyFormat, "YOUR_CUSTOMER_IO_KEY")?.let { match ->
            (match.groupValues()[1] as String?)?.let { CustomerIoRegion.getRegion(it) }
        } ?: PurchasesConfig.DEFAULT_REGION

        // The builder's fields are passed positionally, and `toList()` copies the listeners, so
        // later changes to `builder.listeners` do not reach the config.
        return CustomerIoConfig(
            application,
            builder.language,
            region,
            builder.cacheSize,
            builder.timeout,
            builder.settings,
            builder.enabled,
            builder.active,
            builder.autoSync,
            builder.mode,
            builder.listeners.toList()
        )
    }
}
