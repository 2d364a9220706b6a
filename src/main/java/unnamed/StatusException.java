/*
 * An exception that carries only an integer status code for the caller to inspect.
 */
package unnamed;

public final class StatusException extends Exception {
    public final int code;

    public StatusException(int code) {
        this.code = code;
    }
}
