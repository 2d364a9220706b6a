/*
 * Error type whose only content is the fixed credentials type string passed to NamedItem.
 */
package unnamed;

public final class TypeNotSupportedException extends NamedItem {

    static {
    }

    public TypeNotSupportedException() {
        super("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR");
    }
}
