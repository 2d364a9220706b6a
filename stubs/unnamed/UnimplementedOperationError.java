// Stand-in for the expression library's error for an operation it does not implement.
package unnamed;

public final class UnimplementedOperationError extends UnsupportedOperationException {
    /** The library's default message form (its defaults mask). */
    public UnimplementedOperationError(int defaults) {
        super("Operation not implemented");
    }

    public UnimplementedOperationError(String message) {
        super(message);
    }
}
