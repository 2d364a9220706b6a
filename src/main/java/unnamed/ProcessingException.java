/*
 * Checked exception carrying a message, optionally together with the cause that triggered it.
 */
package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
