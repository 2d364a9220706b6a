/*
 * A NamedItem whose name is fixed to the credentials quota-exceeded error type string; it takes no
 * arguments.
 */
package unnamed;

public final class QuotaExceededError extends NamedItem {
    static {
        new EmptyUtils(null);
    }

    public QuotaExceededError() {
        super("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR");
    }

}
