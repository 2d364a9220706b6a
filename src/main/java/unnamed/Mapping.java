/*
 * Value pairing a product identifier and an optional base plan id with a list of entitlements,
 * with equality, hashing and toString over all three fields. Only basePlanId may be null, because
 * hashCode and equals dereference the other two directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Mapping {
    public final String productIdentifier;

    public final String basePlanId;

    public final ArrayList entitlements;

    public Mapping(String productIdentifier, String str, ArrayList entitlements) {
        this.productIdentifier = productIdentifier;
        this.basePlanId = str;
        this.entitlements = entitlements;
    }

    @Override
    public String toString() {
        return "Mapping(productIdentifier=" + this.productIdentifier + ", basePlanId=" + this.basePlanId + ", entitlements=" + this.entitlements + ")";
    }

    @Override
    public int hashCode() {
        // Combines as (product hash * 31 + plan hash) * 31 + entitlements hash, so a null plan
        // simply contributes 0 to the middle term.
        int result = (this.productIdentifier.hashCode() * 31) + (this.basePlanId != null ? this.basePlanId.hashCode() : 0);
        return (result * 31) + this.entitlements.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mapping)) {
            return false;
        }
        Mapping o = (Mapping) other;
        if (!this.productIdentifier.equals(o.productIdentifier) || !Intrinsics.areEqual(this.basePlanId, o.basePlanId) || !this.entitlements.equals(o.entitlements)) {
            return false;
        }
        return true;
    }
}
