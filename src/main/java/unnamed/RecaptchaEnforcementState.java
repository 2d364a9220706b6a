/*
 * Immutable pair of two nullable strings, a provider and an enforcement state. Equality compares
 * them field by field, and hashing mixes both with a fixed odd multiplier.
 */
package unnamed;

/**
 * Holds a reCAPTCHA provider and its enforcement state.
 */
public final class RecaptchaEnforcementState {

    public final String provider;

    public final String enforcementState;

    public RecaptchaEnforcementState(String provider, String enforcementState) {
        this.provider = provider;
        this.enforcementState = enforcementState;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RecaptchaEnforcementState)) {
            return false;
        }
        RecaptchaEnforcementState that = (RecaptchaEnforcementState) object;

        // Null-safe comparison: two nulls match, and a null never matches a non-null; the
        // enforcement state is checked the same way below.
        String provider = this.provider;
        if (provider == null) {
            if (that.provider != null) {
                return false;
            }
        } else if (!provider.equals(that.provider)) {
            return false;
        }

        String enforcementState = this.enforcementState;
        if (enforcementState == null) {
            if (that.enforcementState != null) {
                return false;
            }
        } else if (!enforcementState.equals(that.enforcementState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, so instances with missing values still hash without error.
        int int1 = (provider == null ? 0 : provider.hashCode());
        int int2 = (enforcementState == null ? 0 : enforcementState.hashCode());
        // Mixes as ((provider hash ^ 1000003) * 1000003) ^ state hash, with int overflow wrapping.
        // With both fields null this is (1000003 * 1000003, wrapped) ^ 0.
        return ((int1 ^ 1000003) * 1000003) ^ int2;
    }

    @Override
    public final String toString() {
        // Produces text like RecaptchaEnforcementState{provider=p, enforcementState=s}; a null
        // field is appended as the word null.
        StringBuilder title = new StringBuilder()
            .append("RecaptchaEnforcementState{provider=");
        title.append(this.provider);
        title.append(", enforcementState=");
        return title.append(this.enforcementState).append('}').toString();
    }
}
