package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * The shared instances differ only by kind. Only the instances and the test-store product
 * conversion are in the build; the interface methods (byte copying, key factories, WebView
 * provider, tree nodes, window bounds, keyframes, text layout and more), which nothing reaches,
 * wait in src/unbuilt (TextLayoutBillingAdapterUncalledParts).
 */
public final class TextLayoutBillingAdapter {
    public static final TextLayoutBillingAdapter VARIANT_ONE = new TextLayoutBillingAdapter(1);
    public static final TextLayoutBillingAdapter VARIANT_TWO = new TextLayoutBillingAdapter(2);
    public static final TextLayoutBillingAdapter VARIANT_THREE = new TextLayoutBillingAdapter(3);
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final TextLayoutBillingAdapter VARIANT_FIVE = new TextLayoutBillingAdapter(5);
    public static final TextLayoutBillingAdapter VARIANT_SIX = new TextLayoutBillingAdapter(6);
    public static final TextLayoutBillingAdapter VARIANT_EIGHT = new TextLayoutBillingAdapter(8);
    public static final TextLayoutBillingAdapter VARIANT_NINE = new TextLayoutBillingAdapter(9);
    public static final TextLayoutBillingAdapter VARIANT_TEN = new TextLayoutBillingAdapter(10);
    public static final TextLayoutBillingAdapter VARIANT_ELEVEN = new TextLayoutBillingAdapter(11);
    public static final TextLayoutBillingAdapter VARIANT_TWELVE = new TextLayoutBillingAdapter(12);
    public static final TextLayoutBillingAdapter VARIANT_THIRTEEN = new TextLayoutBillingAdapter(13);
    public static final TextLayoutBillingAdapter VARIANT_FOURTEEN = new TextLayoutBillingAdapter(14);
    public static final TextLayoutBillingAdapter VARIANT_FIFTEEN = new TextLayoutBillingAdapter(15);
    public static final TextLayoutBillingAdapter VARIANT_SIXTEEN = new TextLayoutBillingAdapter(16);
    public static final TextLayoutBillingAdapter VARIANT_SEVENTEEN = new TextLayoutBillingAdapter(17);
    public static final TextLayoutBillingAdapter VARIANT_EIGHTEEN = new TextLayoutBillingAdapter(18);
    public final int kind;

    public TextLayoutBillingAdapter(int kind) {
        this.kind = kind;
    }

    public TextLayoutBillingAdapter(DefaultConfig defaultConfig) {
        // The DefaultConfig argument is never read; this constructor only selects kind 27.
        kind = 27;
    }

    /**
     * Builds ProductDetails from the default option, or from the first option key when no default
     * id is set. Throws BillingException when that option is absent.
     */
    public static ProductDetails toPurchaseResult(ProductInfo productInfo) throws BillingException {
        Locale locale = Locale.getDefault();
        String defaultOptionId = productInfo.defaultOptionId;
        Map options = productInfo.options;
        PricingOption pricingOption = (PricingOption) options.get(defaultOptionId == null
                ? (String) CollectionsKt.first((Iterable) options.keySet()) : defaultOptionId);
        if (pricingOption == null) {
            throw new BillingException(new BillingResult(BillingResponseCode.ProductNotAvailableForPurchaseError,
                    "No purchase option found for product " + productInfo.productId), null);
        }
        Money money = pricingOption.oneTime;
        Object period;
        PricingPhase pricingPhase;
        PricingPhase pricingPhase2;
        Price price;
        // A one-time price takes precedence over the subscription fields. Period and both phases
        // stay null in that branch.
        if (money != null) {
            price = formatPrice(money.micros, money.currencyCode, locale);
            period = null;
            pricingPhase = null;
            pricingPhase2 = null;
        } else {
            PriceInfo priceInfo = pricingOption.base;
            // Without one-time money, the base price is mandatory.
            if ((priceInfo != null ? priceInfo.price : null) == null) {
                throw new BillingException(new BillingResult(BillingResponseCode.ProductNotAvailableForPurchaseError,
                        "Base price is required for test subscription products"), null);
            }
            Money money2 = priceInfo.price;
            price = formatPrice(money2.micros, money2.currencyCode, locale);
            String str3 = priceInfo.billingPeriod;
            if (str3 != null) {
                period = UiHelpers.parseIsoDuration(str3);
            } else {
                period = null;
            }
            PriceInfo priceInfo2 = pricingOption.firstPhase;
            // The first phase is built only when it has a billing period. Its price is always zero
            // in the base price's currency.
            pricingPhase = (priceInfo2 != null ? priceInfo2.billingPeriod : null) != null
                    ? new PricingPhase(UiHelpers.parseIsoDuration(priceInfo2.billingPeriod), RecurrenceMode.FINITE_RECURRING,
                            Integer.valueOf(priceInfo2.cycles), formatPrice(0L, priceInfo.price.currencyCode, locale))
                    : null;
            PriceInfo priceInfo3 = pricingOption.trialPhase;
            String str4;
            // The trial phase needs both a price and a billing period; otherwise it stays null.
            if ((priceInfo3 != null ? priceInfo3.price : null) != null && (str4 = priceInfo3.billingPeriod) != null) {
                Money money3 = priceInfo3.price;
                pricingPhase2 = new PricingPhase(UiHelpers.parseIsoDuration(str4), RecurrenceMode.FINITE_RECURRING,
                        priceInfo3.cycles, formatPrice(money3.micros, money3.currencyCode, locale));
            } else {
                pricingPhase2 = null;
            }
        }
        String title;
        String description;
        // The title fills both of the first two text slots, and a null description becomes an
        // empty string.
        return new ProductDetails(productInfo.productId, title = productInfo.title, title,
                (description = productInfo.description) == null ? "" : description, price, period, pricingPhase,
                pricingPhase2, null);
    }


    /**
     * The price of micros in the currency, as the locale writes it. Micros are scaled down and
     * floored to the currency's digits: 1,999,999 micros with 2 digits gives 1.99, and 150,500,000
     * with 0 digits gives 150. Price keeps the raw micros and currency code; only the display
     * string is rounded.
     */
    public static Price formatPrice(long micros, String currencyCode, Locale locale) {
        Currency currency = Currency.getInstance(currencyCode);
        int defaultFractionDigits = currency.getDefaultFractionDigits();
        // Pseudo-currencies report -1 fraction digits, which is clamped to 0 here.
        if (defaultFractionDigits < 0) {
            defaultFractionDigits = 0;
        }
        double d = BigDecimal.valueOf(micros / 1E06).setScale(defaultFractionDigits, RoundingMode.FLOOR).doubleValue();
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        currencyInstance.setCurrency(currency);
        // Minimum and maximum are set equal, so the text always shows exactly that many decimals.
        currencyInstance.setMaximumFractionDigits(defaultFractionDigits);
        currencyInstance.setMinimumFractionDigits(defaultFractionDigits);
        return new Price(micros, currencyInstance.format(d), currencyCode);
    }
}
