/*
 * Holds a SessionSource and a PaywallConfig together; the constructor takes the source first,
 * which is the reverse of the field order.
 */
package unnamed;

public final class ResultPair {
    public final PaywallConfig paywallConfig;
    public final SessionSource sessionSource;

    public ResultPair(SessionSource sessionSource, PaywallConfig paywallConfig) {
        this.paywallConfig = paywallConfig;
        this.sessionSource = sessionSource;
    }
}
