/*
 * Credential exception type whose only data is the fixed network-error type string handed to
 * NamedItem.
 */
package unnamed;

public final class NetworkErrorCredentialException extends NamedItem {
    static {
        new EmptyUtils(null);
    }

    public NetworkErrorCredentialException() {
        super("androidx.credentials.TYPE_NETWORK_ERROR");
    }
}
