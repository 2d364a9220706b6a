package unnamed;

public final class NetworkErrorCredentialException extends NamedItem {
    static {
        new CompanionHelper(null);
    }

    public NetworkErrorCredentialException() {
        // This type string is what identifies the exception, so it must stay unchanged.
        super("androidx.credentials.TYPE_NETWORK_ERROR");
    }
}
