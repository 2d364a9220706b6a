/*
 * Holds two optional checkout settings. The constructor keeps each value only when its presence
 * bit is set, and equals, hashCode and toString cover both fields.
 */
package unnamed;

@SerializableMarker
public final class WebCheckout implements CheckoutSpec {

    public static final SerializerCompanion Companion = new SerializerCompanion(null);

    public final Boolean autoDismiss;

    public final HttpMethod openMethod;

    // Bits of i mark which fields were present.
    public WebCheckout(int i, Boolean bool, HttpMethod httpMethod) {
        // For example, i = 2 keeps httpMethod and sets autoDismiss to null even if bool was given,
        // while i = 3 keeps both.
        if ((i & 1) == 0) {
            this.autoDismiss = null;
        } else {
            this.autoDismiss = bool;
        }
        if ((i & 2) == 0) {
            this.openMethod = null;
        } else {
            this.openMethod = httpMethod;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebCheckout)) {
            return false;
        }
        WebCheckout that = (WebCheckout) other;
        if (!ObjectsUtil.areEqual(this.autoDismiss, that.autoDismiss)) {
            return false;
        }
        // openMethod is compared by reference, while autoDismiss is compared by value.
        return this.openMethod == that.openMethod;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times autoDismiss's hash plus openMethod's hash, counting each null as 0.
        int result = (this.autoDismiss == null ? 0 : this.autoDismiss.hashCode()) * 31;
        HttpMethod httpMethod = this.openMethod;
        return result + (httpMethod == null ? 0 : httpMethod.hashCode());
    }

    @Override
    public final String toString() {
        return "WebCheckout(autoDismiss=" + this.autoDismiss + ", openMethod=" + this.openMethod + ")";
    }
}
