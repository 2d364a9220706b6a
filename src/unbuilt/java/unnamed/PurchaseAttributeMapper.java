/*
 * Turns purchase and subscription data into a map of typed attribute values. Its private helpers
 * write booleans, dates, strings, prices and object lists under given keys, and map period and
 * ownership enums to dimension strings. They also work out a subscription status and a combined
 * product identifier. The static access$ bridges let other classes reach those private helpers
 * through an instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class PurchaseAttributeMapper {
    private PurchaseAttributeMapper() {
    }

    public PurchaseAttributeMapper(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each access$ method only forwards its arguments to the private helper of the same name.
     */
    public static final Date access$dateOrNull(PurchaseAttributeMapper mapper, Map map, String str) {
        return mapper.dateOrNull(map, str);
    }

    public static final String access$getDimensionValue(PurchaseAttributeMapper mapper, PeriodType periodType) {
        return mapper.getDimensionValue(periodType);
    }

    public static final String access$getDimensionValue(PurchaseAttributeMapper mapper, OwnershipType ownershipType) {
        return mapper.getDimensionValue(ownershipType);
    }

    public static final boolean access$isInGracePeriod(PurchaseAttributeMapper mapper, SubscriptionInfo subscription, Date date) {
        return mapper.isInGracePeriod(subscription, date);
    }

    public static final String access$purchasedProductIdentifier(PurchaseAttributeMapper mapper, String str, String str2) {
        return mapper.purchasedProductIdentifier(str, str2);
    }

    public static final void access$putBool(PurchaseAttributeMapper mapper, Map map, String str, boolean z) {
        mapper.putBool(map, str, z);
    }

    public static final void access$putDate(PurchaseAttributeMapper mapper, Map map, String str, Date date) {
        mapper.putDate(map, str, date);
    }

    public static final void access$putObjectList(PurchaseAttributeMapper mapper, Map map, String str, List list) {
        mapper.putObjectList(map, str, list);
    }

    public static final void access$putPrice(PurchaseAttributeMapper mapper, Map map, Price price) {
        mapper.putPrice(map, price);
    }

    public static final void access$putString(PurchaseAttributeMapper mapper, Map map, String str, String str2) {
        mapper.putString(map, str, str2);
    }

    public static final String access$status(PurchaseAttributeMapper mapper, SubscriptionInfo subscription, Date date) {
        return mapper.status(subscription, date);
    }

    private final Date dateOrNull(Map<String, ? extends AttributeValue> map, String str) {
        AttributeValue value = map.get(str);
        // A missing key or a value of another attribute type both give null.
        DateAttribute dateValue = value instanceof DateAttribute ? (DateAttribute) value : null;
        if (dateValue != null) {
            return dateValue.value;
        }
        return null;
    }

    private final String getDimensionValue(PeriodType periodType) {
        // Each known period type maps to a lowercase string; any other value goes to
        // Unreachable.fail.
        switch (periodType) {
            case NORMAL:
                return "normal";
            case INTRO:
                return "intro";
            case TRIAL:
                return "trial";
            case PREPAID:
                return "prepaid";
            default:
                Unreachable.fail();
                return null;
        }
    }

    private final String getDimensionValue(OwnershipType ownershipType) {
        switch (ownershipType) {
            case PURCHASED:
                return "PURCHASED";
            case FAMILY_SHARED:
                return "FAMILY_SHARED";
            case ASSIGNED:
                return "ASSIGNED";
            // UNKNOWN ownership deliberately has no dimension value and returns null.
            case UNKNOWN:
                return null;
            default:
                Unreachable.fail();
                return null;
        }
    }

    private final boolean isInGracePeriod(SubscriptionInfo subscription, Date date) {
        Date date2 = subscription.gracePeriodEnd;
        // The grace period counts only while its end is strictly after the given date; a null end
        // means no grace period.
        return date2 != null && date2.after(date);
    }

    private final String purchasedProductIdentifier(String str, String str2) {
        // An empty second part is treated as absent. For example ("sub", "") gives "sub", and
        // ("sub", "monthly") gives "sub:monthly".
        if (str2 != null && str2.length() <= 0) {
            str2 = null;
        }
        if (str2 == null) {
            return str;
        }
        return str + ':' + str2;
    }

    private final void putBool(Map<String, AttributeValue> map, String str, boolean z) {
        map.put(str, new BooleanAttribute(z));
    }

    private final void putDate(Map<String, AttributeValue> map, String str, Date date) {
        // A null date adds nothing, so the key stays absent instead of mapping to an empty value.
        if (date != null) {
            map.put(str, new DateAttribute(date));
        }
    }

    private final void putObjectList(Map<String, AttributeValue> map, String str, List<? extends Map<String, ? extends AttributeValue>> list) {
        map.put(str, new ObjectListAttribute(list));
    }

    private final void putPrice(Map<String, AttributeValue> map, Price price) {
        // With no price nothing is written. Otherwise the micros amount is always stored, and the
        // currency only if putString accepts it.
        if (price == null) {
            return;
        }
        map.put("price_amount_micros", new LongAttribute(price.amountMicros));
        putString(map, "price_currency", price.currencyCode);
    }

    private final void putString(Map<String, AttributeValue> map, String str, String str2) {
        // Null or empty strings are skipped, so a blank currency leaves price_currency absent.
        if (str2 == null || str2.length() == 0) {
            return;
        }
        map.put(str, new StringAttribute(str2));
    }

    private final String status(SubscriptionInfo subscription, Date date) {
        // The checks run in order: paused, then in grace period, then trialing or active, else
        // expired. For example, a subscription that is not paused, has no grace end, is active and
        // is on TRIAL gives "trialing".
        return subscription.pauseInfo != null ? "paused" : isInGracePeriod(subscription, date) ? "in_grace_period" : subscription.isActive ? subscription.periodType == PeriodType.TRIAL ? "trialing" : "active" : "expired";
    }
}
