/*
 * Lets any Throwable, checked or not, travel through code that has no throws clauses.
 */
package unnamed;

/**
 * Unchecked wrapper. The cause is kept, and the message becomes the cause's toString.
 */
public final class UncheckedWrapperException extends RuntimeException {
    public UncheckedWrapperException(Throwable th) {
        super(th);
    }
}
