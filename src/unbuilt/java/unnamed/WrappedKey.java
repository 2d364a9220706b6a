/*
 * Recipient selector that wraps a CertificateSelector and takes its equality, hash and matching
 * from that selector.
 */
package unnamed;

import java.math.BigInteger;

public final class WrappedKey extends RecipientSelector {
    public final CertificateSelector selector;

    public WrappedKey(DistinguishedName issuer, BigInteger serialNumber, byte[] subjectKeyId) {
        this(new CertificateSelector(issuer, serialNumber, subjectKeyId));
    }

    public WrappedKey(CertificateSelector selector) {
        this.selector = selector;
    }

    @Override
    public final Object clone() {
        // The clone is a new wrapper around the same selector object.
        return new WrappedKey(this.selector);
    }

    @Override
    public final boolean matches(Object obj) {
        // A KeyTransRecipient matches when its recipientId equals this key; any other object is
        // passed to the wrapped selector.
        return obj instanceof KeyTransRecipient ? ((KeyTransRecipient) obj).recipientId.equals(this) : this.selector.matches(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WrappedKey)) {
            return false;
        }
        return this.selector.equals(((WrappedKey) obj).selector);
    }

    @Override
    public final int hashCode() {
        return this.selector.hashCode();
    }
}
