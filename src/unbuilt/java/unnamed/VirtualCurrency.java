/*
 * Immutable pair of a non-null currency code and an int amount, compared, hashed and printed by
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VirtualCurrency implements CurrencyValue {
    public final String code;
    public final int amount;

    public VirtualCurrency(String code, int amount) {
        // getClass throws NullPointerException for a null code, so code is never null afterwards.
        code.getClass();
        this.code = code;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtualCurrency)) {
            return false;
        }
        VirtualCurrency virtualCurrency = (VirtualCurrency) obj;
        return Intrinsics.areEqual(this.code, virtualCurrency.code) && this.amount == virtualCurrency.amount;
    }

    @Override
    public final int hashCode() {
        // For code "A" (hash 65) and amount 5 this gives 65 * 31 + 5 = 2020.
        return (this.code.hashCode() * 31) + this.amount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VirtualCurrency(code=");
        sb.append(this.code);
        sb.append(", amount=");
        return EnumUtils.appendAndBuild(sb, this.amount, ')');
    }
}
