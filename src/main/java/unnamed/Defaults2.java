/*
 * Holds a zero default constant, assigned in a static initializer.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Defaults2.class.getClassLoader();
    }
}
