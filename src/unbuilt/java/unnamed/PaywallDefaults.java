/*
 * Abstract holder whose only member is a static Companion named defaults.
 */
package unnamed;

public abstract class PaywallDefaults {

    public static final Companion defaults = new Companion(null);

}
