/*
 * Names a credential error by passing its credentials type string to NamedItem's constructor.
 */
package unnamed;

public final class CredentialNotReadableException extends NamedItem {
    static {
        new EmptyUtils(null);
    }

    public CredentialNotReadableException() {
        super("androidx.credentials.TYPE_NOT_READABLE_ERROR");
    }
}
