/*
 * Publishes a zero DEFAULT_FLAGS constant, assigned in the static initializer.
 */
package unnamed;

public abstract class FlagDefaults {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        FlagDefaults.class.getClassLoader();
    }
}
