package unnamed;

/**
 * Unchecked wrapper. The cause is kept, and the message becomes the cause's toString.
 */
public final class WrappedException3 extends RuntimeException {
    public WrappedException3(Throwable th) {
        super(th);
    }
}
