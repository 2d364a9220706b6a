// Stand-in for RevenueCat's test-store product model (the product as the test store sends it, its purchase options
// and prices, the StoreProduct built from it, the billing error), under the names TextLayoutBillingAdapter's
// toPurchaseResult uses.
package unnamed

/** A test-store product: its options by id, the default one named by defaultOptionId. */
class ProductInfo(
    @JvmField val productId: String,
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val defaultOptionId: String?,
    @JvmField val options: Map<String, PricingOption>,
)

/** One purchase option: a one-time price, or a subscription's base price with optional free and trial phases. */
class PricingOption(
    @JvmField val oneTime: Money?,
    @JvmField val base: PriceInfo?,
    @JvmField val firstPhase: PriceInfo?,
    @JvmField val trialPhase: PriceInfo?,
)

class Money(@JvmField val micros: Long, @JvmField val currencyCode: String)

/** A price with its ISO 8601 billing period and cycle count. */
class PriceInfo(@JvmField val price: Money?, @JvmField val billingPeriod: String?, @JvmField val cycles: Int)

/** A price as shown: micros, the formatted text and the currency code. */
class Price(@JvmField val amountMicros: Long, @JvmField val formatted: String, @JvmField val currencyCode: String)

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING }

/** A subscription phase; billingPeriod is the parsed ISO 8601 period (UiHelpers.parseIsoDuration). */
class PricingPhase(
    @JvmField val billingPeriod: Any?,
    @JvmField val recurrenceMode: RecurrenceMode,
    @JvmField val billingCycleCount: Int?,
    @JvmField val price: Price,
)

/** The store product built from a test-store product. */
class ProductDetails(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val price: Price,
    @JvmField val period: Any?,
    @JvmField val freePhase: PricingPhase?,
    @JvmField val introPhase: PricingPhase?,
    @JvmField val presentedOfferingContext: Any?,
)

enum class BillingResponseCode { ProductNotAvailableForPurchaseError }

class BillingResult(@JvmField val code: BillingResponseCode, @JvmField val message: String)

class BillingException(@JvmField val error: BillingResult, cause: Throwable?) : Exception(error.message, cause)
