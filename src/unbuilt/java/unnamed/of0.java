/*
 * Holds two final values, labelled privacyContext and productIdOrigin by toString, with
 * field-by-field equality and a matching hash. Either field may be null, and two nulls count as
 * equal.
 */
package unnamed;

public final class of0 extends tr1 {
    public final cx3 a;
    public final sr1 b;

    public of0(vh0 privacyContext, sr1 productIdOrigin) {
        this.a = privacyContext;
        this.b = productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof tr1) {
            tr1 complianceBase = (tr1) obj;
            cx3 privacyContext = this.a;
            if (privacyContext != null ? privacyContext.equals(((of0) complianceBase).a) : ((of0) complianceBase).a == null) {
                sr1 productIdOrigin = this.b;
                if (productIdOrigin == null) {
                    if (((of0) complianceBase).b == null) {
                        return true;
                    }
                } else if (productIdOrigin.equals(((of0) complianceBase).b)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        cx3 privacyContext = this.a;
        // The hash is (hash of the first field ^ 1000003) * 1000003 ^ hash of the second, with
        // null counting as 0 and int multiplication wrapping on overflow.
        int hashCode = (privacyContext == null ? 0 : privacyContext.hashCode()) ^ 1000003;
        sr1 productIdOrigin = this.b;
        if (productIdOrigin != null) {
            i = productIdOrigin.hashCode();
        }
        return (hashCode * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.a + ", productIdOrigin=" + this.b + "}";
    }
}
