/*
 * Unchecked error for a message that lacks required fields; its fixed text names none of them.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields "
                + "were missing).");
    }
}
