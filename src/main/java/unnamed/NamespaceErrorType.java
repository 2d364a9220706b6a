package unnamed;

/**
 * Credential error type for a namespace error.
 */
public final class NamespaceErrorType extends NamedItem {

    static {
        new EmptyUtils(null);
    }

    /**
     * The type string is fixed, so every instance reports the same credential error type.
     */
    public NamespaceErrorType() {
        super(
            "androidx.credentials.TYPE_NAMESPACE_ERROR"
        );
    }
}
