/*
 * Error type that passes a fixed credential error type string to NamedItem.
 */
package unnamed;

public final class NoModificationAllowedException extends NamedItem {
    static {
        // Runs once, when the class is first initialized.
        new EmptyUtils(null);
    }

    public NoModificationAllowedException() {
        super("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR");
    }
}
