/*
 * Application exception whose constructors forward a message and/or cause to BaseAppException.
 */
package unnamed;

public final class AppException extends BaseAppException {
    public AppException(Exception exc) {
        super(exc);
    }

    public AppException(String str) {
        super(str);
    }

    public AppException(String str, Throwable th) {
        super(str, th);
    }

    /**
     * The int argument is ignored; only the message reaches the superclass.
     */
    public AppException(String str, int i) {
        super(str);
    }

    public AppException(Throwable th) {
        super(th);
    }
}
