/*
 * Holds one rollout assignment as an immutable value: the rollout and variant ids, a parameter key
 * and value, and a template version. Equality compares all five fields, the hash mixes them with
 * the multiplier 1000003, and toString lists them in braces.
 */
package unnamed;

public final class RolloutAssignment extends Assignment {
    public final long templateVersion;
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Assignment) {
            // Any Assignment is cast to RolloutAssignment, and each string field is compared by
            // content while the version is compared numerically.
            RolloutAssignment rolloutAssignment = (RolloutAssignment) (Assignment) o;
            return this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed into a running value that is multiplied by 1000003 at every
        // step. The long version is then folded by XORing its upper half into its lower half
        // before the cast to int, so both halves affect the result; for example, a version of
        // 2^32+5 contributes 1^5 = 4 to the low bits.
        return (int) (((((((1000003 ^ this.rolloutId.hashCode()) * 1000003 ^ this.variantId.hashCode()) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003) ^ (this.templateVersion >>> 32)) ^ this.templateVersion);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=");
        builder.append(this.rolloutId);
        builder.append(", variantId=");
        builder.append(this.variantId);
        builder.append(", parameterKey=");
        builder.append(this.parameterKey);
        builder.append(", parameterValue=");
        builder.append(this.parameterValue);
        builder.append(", templateVersion=");
        return EnumUtils.appendAndBuild(this.templateVersion, "}", builder);
    }
}
