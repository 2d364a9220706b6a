package unnamed;

/**
 * A consumer interface that accepts two arguments and returns no result.
 */
public interface ValueCallback {

    /**
     * Performs this operation on the given arguments.
     */
    void accept(Object key, Object value);
}
