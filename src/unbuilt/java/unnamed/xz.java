/*
 * Keeps one shared instance e, built with a serial name, the default fu7.EASE_IN_OUT and an x6
 * mapper, all forwarded to kq3.
 */
package unnamed;

public final class xz extends kq3 {
    public static final xz e = new xz("com.revenuecat.purchases.paywalls.components.PaywallAnimation.AnimationType",
            fu7.EASE_IN_OUT, new x6(18));

    public xz(String serialName, Enum defaultValue, ni4 mapper) {
        super(serialName, defaultValue, mapper);
    }
}
