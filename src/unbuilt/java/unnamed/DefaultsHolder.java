/*
 * Holds one shared CredentialBundleBuilder, created once with a null argument when the class
 * loads.
 */
package unnamed;

public abstract class DefaultsHolder {

    public static final CredentialBundleBuilder defaults = new CredentialBundleBuilder(null);
}
