/*
 * Utility whose fail method always throws an IllegalStateException carrying the given message.
 */
package unnamed;

public abstract class Checks2 {
    public static final void fail(String str) {
        throw new IllegalStateException(str);
    }
}
