/*
 * Serializable rule pairing a comparison operator with a double value, compared and hashed by both
 * fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

@Serializable2
public final class WindowAspectRatioRule {
    public static final WindowAspectRatioRuleCompanion Companion = new WindowAspectRatioRuleCompanion(null);
    public static final KSerializer[] childSerializers = new KSerializer[]{ComparisonOperator.Companion.serializer(), null};
    public final ComparisonOperator operator;
    public final double value;

    /**
     * seen is a bitmask of fields read during deserialization and both low bits must be set: seen
     * = 1 gives 1 & 3 = 1, not 3, so the missing-fields error is thrown instead of building the
     * rule.
     */
    public WindowAspectRatioRule(int seen, ComparisonOperator operator, double value) {
        if (3 != (seen & 3)) {
            SerializationUtils.throwMissingFields(seen, 3, WindowAspectRatioRuleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.operator = operator;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowAspectRatioRule)) {
            return false;
        }
        WindowAspectRatioRule windowAspectRatioRule = (WindowAspectRatioRule) other;
        // The operator is compared by identity and the value with Double.compare, so NaN equals
        // NaN and 0.0 differs from -0.0.
        if (this.operator != windowAspectRatioRule.operator) {
            return false;
        }
        return Double.compare(this.value, windowAspectRatioRule.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value) + (this.operator.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowAspectRatioRule(operator=" + this.operator + ", value=" + this.value + ")";
    }
}
