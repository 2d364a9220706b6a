/*
 * Credential error built with a fixed read-only error type string that is passed to NamedItem.
 */
package unnamed;

public final class ReadOnlyCredentialException extends NamedItem {
    static {
        new EmptyUtils(null);
    }

    public ReadOnlyCredentialException() {
        super("androidx.credentials.TYPE_READ_ONLY_ERROR");
    }
}
