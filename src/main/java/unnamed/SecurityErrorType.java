/*
 * Names the credentials security-error type by passing its fixed type string to NamedItem.
 */
package unnamed;

public final class SecurityErrorType extends NamedItem {
    static {
    }

    public SecurityErrorType() {
        super("androidx.credentials.TYPE_SECURITY_ERROR");
    }
}
