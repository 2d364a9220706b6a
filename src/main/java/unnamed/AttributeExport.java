/*
 * Immutable value holder that pairs a monetization tier with an account id and a customer id, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeExport {
    public final UserMonetizationTier tier;
    public final String accountId;
    public final String customerId;

    public AttributeExport(UserMonetizationTier tier, String accountId, String customerId) {
        // Throws a NullPointerException at once when tier is null; the two ids are not checked and
        // may be null.
        tier.getClass();
        this.tier = tier;
        this.accountId = accountId;
        this.customerId = customerId;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final UserMonetizationTier getTier() {
        return tier;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttributeExport)) return false;
        AttributeExport e = (AttributeExport) o;
        // Intrinsics.areEqual treats two nulls as equal, so instances with null ids still compare
        // equal when the other fields match.
        if (!Intrinsics.areEqual(tier, e.tier)) return false;
        if (!Intrinsics.areEqual(accountId, e.accountId)) return false;
        if (!Intrinsics.areEqual(customerId, e.customerId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over the fields in declaration order, and a null id
        // adds 0 so the hash agrees with equals; e.g. tier hash 1 with both ids null gives (31 +
        // 0) * 31 + 0 = 961.
        int n = tier.hashCode() * 31;
        String str = accountId;
        int result = (n + (str == null ? 0 : str.hashCode())) * 31;
        str = customerId;
        result += str == null ? 0 : str.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AttributeExport(tier=");
        sb.append(tier);
        sb.append(", accountId=");
        sb.append(accountId);
        sb.append(", customerId=");
        return sb.append(customerId).append(")").toString();
    }
}
